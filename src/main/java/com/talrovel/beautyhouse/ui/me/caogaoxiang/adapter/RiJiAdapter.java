/*
 * Binds each zhuangxiuriji ListBean to an item_zhuangxiuriji row. Each row gets its text fields, a
 * circular avatar, up to three stage images, and a label and icons that reflect the attention,
 * collect and like flags. Taps on the attention label, collect area and like area send a request
 * through GuanZhuHelper, ShouCangHelper or ZanHelper. On success the callback edits the tapped
 * bean and calls notifyItemChanged, so the next convert of that row shows the new state. A flag
 * counts as set when it is non-empty and not "0". On failure only the returned message is shown.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class RiJiAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = Adapter.class.getSimpleName();

    /**
     * Only the row layout is given, so each row's views come from item_zhuangxiuriji and are
     * filled in convert.
     */
    public RiJiAdapter() {
        super(R.layout.item_zhuangxiuriji);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // Concatenating with "" turns each value, whatever its type, into a String for setText. A
        // null value shows as the text null.
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.stage_name_tv,"目前进度: "+item.getStage_name());
        helper.setText(R.id.item_nickname_tv, item.getUser_nickname() + "");
        helper.setText(R.id.item_diary_num_tv, "回复: " + item.getDiary_num());
        helper.setText(R.id.item_tally_num_tv, "已花费: " + item.getTally_num());
        helper.setText(R.id.item_dateline_tv, item.getDateline() + "发布");
        helper.setText(R.id.item_city_tv, item.getCity() + "");
        helper.setText(R.id.item_attention_num_tv, item.getAttention_num() + "");
        helper.setText(R.id.item_read_num_tv, item.getRead_num() + "");
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() + "");
        helper.setText(R.id.item_up_num_tv, item.getUp_num() + "");
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        // mContext is BaseQuickAdapter's context. The avatar uses the circular loader, while the
        // stage images below use the rounded-corner loader.
        GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);
        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);
        // At most three stage images are shown, in list order, and any beyond the third are
        // ignored. For example, with two images iv1 and iv2 are loaded and iv3 is made INVISIBLE.
        // A null or empty list makes all three INVISIBLE.
        List<String> imglist = item.getStage_images();
        if (!RuleUtils.isEmptyList(imglist)) {
            // Rows are recycled, so each branch sets the visibility of iv2 and iv3 again.
            // INVISIBLE keeps their space in the layout, unlike GONE. iv1 is made visible here.
            imageView1.setVisibility(View.VISIBLE);
            if (imglist.size() >= 3) {
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0), imageView1);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(1), imageView2);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(2), imageView3);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
            } else if (imglist.size() >= 2) {
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0), imageView1);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(1), imageView2);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
            } else {
                // The list is non-empty here and has fewer than two entries, so this branch
                // handles exactly one image.
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0), imageView1);
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
            }
        } else {
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
        }
        TextView item_guanzhu_tv = helper.getView(R.id.item_guanzhu_tv);
        // The label is chosen by the same flag rule as the taps. For example, "1" gives the
        // followed text, while "0", "" or null gives the follow text.
        if (!TextUtils.isEmpty(item.getIs_attention()) && !"0".equals(item.getIs_attention())) {
            item_guanzhu_tv.setText("已关注");
        } else {
            item_guanzhu_tv.setText("关注");
        }
        // A new listener is set on every bind. It reads the item at helper.getAdapterPosition()
        // when tapped rather than the captured item, so it acts on whatever bean the recycled row
        // holds at that moment.
        item_guanzhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured before the request, so the callback updates this object
                // even if the list shifts while the reply is pending.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if (!TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_attention()) && !"0".equals(getData().get(helper.getAdapterPosition()).getIs_attention())) {
                    // With attention set, the tap calls quxiaoGuanZhuZhuangXiuRiJi with the item
                    // id, and success stores "0".
                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);
                            // The item tapped is updated, wherever it is when the reply arrives.
                            // The flag changes only on success; a failure only shows a toast.
                            bean.setIs_attention("0");
                            // indexOf returns the bean's position at reply time, or -1 if it has
                            // left the list; in that case no row is redrawn.
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }
                    });
                } else {
                    // With attention empty or "0", the tap calls guanzhuZhuangXiuRiJi. Success
                    // stores "1", which the rebind shows as the followed text.
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);
                            bean.setIs_attention("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }
                    });
                }

            }
        });

        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // The collect icon and, below, the like icon pick the _select drawable by the same
        // non-empty, not-"0" rule.
        if (!TextUtils.isEmpty(item.getIs_collect()) && !"0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }

        ImageView zan_iv = helper.getView(R.id.zan_iv);
        if (!TextUtils.isEmpty(item.getIs_up()) && !"0".equals(item.getIs_up())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }
        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        // On a collect tap, an empty or null is_collect sends no request. "0" calls shoucang and
        // any other value calls quxiaoShouCang. Both calls pass 4 and an empty string with the
        // item id and use mContext for the request and toasts.
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                } else {
                    final ListBean bean = getData().get(helper.getAdapterPosition());
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                        ShouCangHelper.shoucang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(mContext, toastStr);
                                // The count is changed locally by one rather than read back from
                                // the server. For example, 5 collects become 6 and the flag
                                // becomes "1", and then one redraw shows both.
                                bean.setCollect_num(bean.getCollect_num() + 1);
                                bean.setIs_collect("1");
                                int pos = getData().indexOf(bean);
                                if (pos >= 0) {
                                    notifyItemChanged(pos);
                                }
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(mContext, faildStr);
                            }
                        });
                    } else {
                        ShouCangHelper.quxiaoShouCang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(mContext, toastStr);
                                // Cancelling reverses the change. For example, 6 collects become 5
                                // and the flag returns to "0".
                                bean.setCollect_num(bean.getCollect_num() - 1);
                                bean.setIs_collect("0");
                                int pos = getData().indexOf(bean);
                                if (pos >= 0) {
                                    notifyItemChanged(pos);
                                }
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(mContext, faildStr);
                            }
                        });
                    }
                }
            }
        });
        LinearLayout zanLl = helper.getView(R.id.zan_ll);
        // The like tap follows the same pattern as collect, using ZanHelper.zan or quxiaoZan with
        // 4 and the item id, and updating up_num and is_up.
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null is_up leaves the tap without any request or change.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {

                } else {
                    final ListBean bean = getData().get(helper.getAdapterPosition());
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {
                        ZanHelper.zan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(mContext, toastStr);
                                // For example, 9 likes become 10 and is_up becomes "1" before the
                                // row is redrawn. The cancel branch below takes 10 back to 9.
                                bean.setUp_num(bean.getUp_num() + 1);
                                bean.setIs_up("1");
                                int pos = getData().indexOf(bean);
                                if (pos >= 0) {
                                    notifyItemChanged(pos);
                                }
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(mContext, faildStr);
                            }
                        });
                    } else {
                        ZanHelper.quxiaoZan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(mContext, toastStr);
                                bean.setUp_num(bean.getUp_num() - 1);
                                bean.setIs_up("0");
                                int pos = getData().indexOf(bean);
                                if (pos >= 0) {
                                    notifyItemChanged(pos);
                                }
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(mContext, faildStr);
                            }
                        });
                    }
                }
            }
        });

    }
}
