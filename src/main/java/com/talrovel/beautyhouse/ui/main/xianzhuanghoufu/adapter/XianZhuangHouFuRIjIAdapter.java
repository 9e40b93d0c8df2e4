/*
 * Binds one diary row: it fills the text fields, shows up to three thumbnails, and styles the
 * follow, collect and like controls from string flags in which null, empty or "0" means off. Each
 * control's click reads the row's current bean by adapter position and calls the matching helper
 * to switch on or off. Only the success callback changes the bean: it flips the flag, moves the
 * count for collect and like by one, and calls notifyItemChanged so that convert restyles the row
 * from the new values. A failure only shows the toast and leaves the bean as it was. The list from
 * getData() is the state that binding and the async callbacks share.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter;

import android.content.Context;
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
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuRIJiBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class XianZhuangHouFuRIjIAdapter extends BaseQuickAdapter<XianZhuangHouFuRIJiBean.DataBean, BaseViewHolder> {

    private String TAG = XianZhuangHouFuRIjIAdapter.class.getSimpleName();
    /**
     * Supplies the resources for the follow button's text colors. Only the one-argument
     * constructor sets it; image loading and the collect and like calls use the base adapter's
     * mContext instead.
     */
    private Context context;

    public XianZhuangHouFuRIjIAdapter() {
        super(R.layout.item_zhuangxiuriji);
    }

    public XianZhuangHouFuRIjIAdapter(Context context) {
        super(R.layout.item_zhuangxiuriji);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, XianZhuangHouFuRIJiBean.DataBean item) {
        // Concatenating with an empty string turns a null value into the text "null" rather than
        // passing null to setText. The other plain fields below use the same pattern.
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.stage_name_tv, "目前进度: " + item.getStage_name());
        helper.setText(R.id.item_nickname_tv, "" + item.getUser_nickname());
        // Each label is fixed text in front of the raw bean value; counts and money are shown
        // exactly as the bean holds them.
        helper.setText(R.id.item_diary_num_tv, "回复： " + item.getComment_num());
        helper.setText(R.id.item_tally_num_tv, "已花费： " + item.getMoney());
        helper.setText(R.id.item_dateline_tv, "" + item.getDateline() + "发布");
        helper.setText(R.id.item_city_tv, "" + item.getArea());
        helper.setText(R.id.item_attention_num_tv, "" + item.getConcern_num() + "人围观");
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.item_up_num_tv, "" + item.getUp_num());

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        // The avatar is loaded as a circle into the head view through GlideTools, using the base
        // adapter's mContext.
        GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);

        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);
        List<XianZhuangHouFuRIJiBean.DataBean.ImgsBean> imglist = item.getImgs();
        // Shows at most the first three images. A null or empty list hides all three image
        // views.
        if (!RuleUtils.isEmptyList(imglist)) {
            // Example: a list of 2 loads entries 0 and 1 into the first two views and sets the
            // third INVISIBLE, while a list of 5 uses only entries 0 to 2. INVISIBLE rather than
            // GONE keeps each slot's space in the layout.
            imageView1.setVisibility(View.VISIBLE);
            if (imglist.size() >= 3) {
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0).getPath(), imageView1);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(1).getPath(), imageView2);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(2).getPath(), imageView3);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);

            } else if (imglist.size() >= 2) {
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0).getPath(), imageView1);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(1).getPath(), imageView2);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.INVISIBLE);

            } else {
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0).getPath(), imageView1);
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
            }
        } else {
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
        }


        //判断关注情况
        final TextView item_guanzhu_tv = helper.getView(R.id.item_guanzhu_tv);
        // Null, empty and "0" all count as not followed and show "关注". Any other value, such as
        // "1", shows "已关注" with the green background and white text.
        if (TextUtils.isEmpty(item.getFollow()) || "0".equals(item.getFollow())) {
            item_guanzhu_tv.setText("关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.designer_guanzhu_bg);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.main_gray_select));
        } else {
            item_guanzhu_tv.setText("已关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.green_circle_commit_btn);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.white));
        }

        item_guanzhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注，取消关注
                final XianZhuangHouFuRIJiBean.DataBean bean = getData().get(helper.getAdapterPosition());
                // The branch uses the same test as the binding above: a not-followed item sends a
                // follow request for its id, and any other value sends an unfollow request.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getFollow()) || "0".equals(getData().get(helper.getAdapterPosition()).getFollow())) {
                    //关注
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);
                            // The flag changes locally only after the server reports success.
                            // The item tapped is updated, wherever it is when the reply arrives.
                            // notifyItemChanged rebinds the row so the button restyles from the
                            // new flag.
                            bean.setFollow("1");
                            // indexOf returns -1 when no element of the current list equals the
                            // bean any more, for example after the data was replaced. In that case
                            // no row is refreshed.
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // On failure the flag stays as it was, so the button keeps its style
                            // and only the message appears.
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }
                    });
                } else {
                    //取消关注
                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);
                            // Unfollow success mirrors the follow branch: writing "0" makes the
                            // next bind show "关注" with the gray style.
                            bean.setFollow("0");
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

        //判断收藏情况
        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // Collect and like icons use the same rule as the follow flag: null, empty or "0" shows
        // the plain icon, and any other value shows the selected one.
        if (TextUtils.isEmpty(item.getIsCollection()) || "0".equals(item.getIsCollection())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }

        //判断赞的情况
        final ImageView zan_iv = helper.getView(R.id.zan_iv);
        if (TextUtils.isEmpty(item.getIsUp()) || "0".equals(item.getIsUp())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the follow button, an empty collect flag makes the tap do nothing. Only a
                // present flag leads to a collect ("0") or an uncollect (anything else).
                if (!TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                    final XianZhuangHouFuRIJiBean.DataBean bean = getData().get(helper.getAdapterPosition());
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                        ShouCangHelper.shoucang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(mContext, toastStr);
                                // The count moves with the flag. For example, collect_num 5 with
                                // flag "0" becomes 6 and "1". Only the local bean changes; nothing
                                // is reloaded from the server.
                                bean.setCollect_num(bean.getCollect_num() + 1);
                                bean.setIsCollection("1");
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
                                // This undoes a collect: collect_num 6 with flag "1" becomes 5 and
                                // "0".
                                bean.setCollect_num(bean.getCollect_num() - 1);
                                bean.setIsCollection("0");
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
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like control follows the collect pattern: an empty flag ignores the tap, "0"
                // sends a like, and any other value sends an unlike for the item's id.
                if (!TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsUp())) {
                    final XianZhuangHouFuRIJiBean.DataBean bean = getData().get(helper.getAdapterPosition());
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIsUp())) {
                        ZanHelper.zan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(mContext, toastStr);
                                // For example, up_num 3 with flag "0" becomes 4 and "1", and the
                                // row is rebound to show the selected icon.
                                bean.setUp_num(bean.getUp_num() + 1);
                                bean.setIsUp("1");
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
                                // This reverses the like: up_num 4 with flag "1" becomes 3 and
                                // "0".
                                bean.setUp_num(bean.getUp_num() - 1);
                                bean.setIsUp("0");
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
