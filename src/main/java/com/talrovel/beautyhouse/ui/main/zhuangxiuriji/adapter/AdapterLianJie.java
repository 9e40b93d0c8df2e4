/*
 * Binds each ListBean to a row of item_zhuangxiuriji_lianjie and redraws the whole row on every
 * bind, so a recycled row never keeps the last item's state. Each row shows text fields, a round
 * avatar, a check box image, up to three stage pictures, and follow, collect and like toggles.
 * Check box taps go through addOnClickListener to the host's child-click listener, and this
 * adapter only draws isCheck. Follow, collect and like taps call the helper services. On success
 * they change the bean's flag or counter, then find its current position and call
 * notifyItemChanged, which runs convert again.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.adapter;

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
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

/**
 * 装修日记条目，带选择框
 */
public class AdapterLianJie extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * Log tag for the isCheck trace in convert.
     */
    private String TAG = AdapterLianJie.class.getSimpleName();
    /**
     * Only read by the follow button to resolve its text colours, so it must not be null. Other
     * loads use the base adapter's mContext.
     */
    private Context context;

    /**
     * Binds the item layout and keeps the caller's context for colour lookups.
     */
    public AdapterLianJie(Context context) {
        super(R.layout.item_zhuangxiuriji_lianjie);
        this.context = context;
    }

    /**
     * Called per visible row. Every view gets a value in both branches of each check, which resets
     * views reused from another row.
     */
    @Override
    protected void convert(final BaseViewHolder helper, ListBean item) {
        // The "" + prefix turns numbers into text. A null field shows as the word "null" and does
        // not throw.
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.stage_name_tv, "目前进度: " + item.getStage_name());
        helper.setText(R.id.item_nickname_tv, "" + item.getUser_nickname());
        helper.setText(R.id.item_diary_num_tv, "回复: " + item.getDiary_num());
        helper.setText(R.id.item_tally_num_tv, "已花费： " + item.getTally_num());
        helper.setText(R.id.item_dateline_tv, "" + item.getDateline() + "发布");
        helper.setText(R.id.item_city_tv, "" + item.getCity());
        helper.setText(R.id.item_attention_num_tv, "" + item.getAttention_num() + "人围观");
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.item_up_num_tv, "" + item.getUp_num());

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        // 加载头像, 字符串，imageView
        GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);

        /////////// 处理被选中的状态
        TextView checkBox_tv = helper.getView(R.id.checkbox_tv);
        // Only registers the tap for the host's child-click listener. Flipping isCheck and
        // refreshing the row are left to that listener; below, the current value is only drawn.
        helper.addOnClickListener(R.id.checkbox_tv);
        CL.e(TAG, "item.isCheck()===" + item.isCheck());
        // Both branches set a background, so a recycled row never shows the tick of a previous
        // item.
        if (item.isCheck()) { // 被选中
            checkBox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
        } else { // 未被选中 都属于未选中状态
            checkBox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
        }


        ////// 处理图片的加载
        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);


        // Shows at most the first three pictures. Five pictures show only 0 to 2, two pictures
        // hide the third slot, one picture hides slots two and three. INVISIBLE keeps each slot's
        // space, so the row height stays the same.
        List<String> imglist = item.getStage_images();
        if (!RuleUtils.isEmptyList(imglist)) {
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
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0), imageView1);
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
            }

        } else {
            // A null or empty list hides all three slots but keeps their space.
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
        }


        //////// 处理关注
        TextView item_guanzhu_tv = helper.getView(R.id.item_guanzhu_tv);

        // Null, empty or "0" means not followed. Any other string, such as "1", counts as
        // followed.
        if (!TextUtils.isEmpty(item.getIs_attention()) && !"0".equals(item.getIs_attention())) { // 已关注
            item_guanzhu_tv.setText("已关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.green_circle_commit_btn);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.white));
        } else { // 未关注
            item_guanzhu_tv.setText("关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.designer_guanzhu_bg);

            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.main_gray_select));
        }
        // The listener is replaced on every bind. It reads the bean through getAdapterPosition()
        // at tap time, not the bound item, so a reused holder acts on the row it shows now.
        item_guanzhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept for the async callback. Unlike collect and like, an empty follow flag is
                // not skipped: it is treated as not followed and a follow request is sent.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if (!TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_attention())
                        && !"0".equals(getData().get(helper.getAdapterPosition()).getIs_attention())) { // 已关注，进行取消关注的操作

                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);

                            // Only the local flag changes. The redraw below runs convert, which
                            // switches the text to "关注" and the grey style.
                            bean.setIs_attention("0");
                            // The list may have shifted while the request ran, so the position is
                            // looked up again. If the bean was removed, indexOf gives -1 and
                            // nothing is redrawn.
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // A failure only shows the message. The bean and the row stay as they
                            // were.
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }
                    });

                } else { // 未关注，进行关注的操作
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);

                            // Marks the bean as followed, so the next bind shows "已关注" on the
                            // green background.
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


        // 收藏和点赞
        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // Same flag rule as follow: null, empty or "0" shows the plain icon, anything else shows
        // the selected icon.
        if (!TextUtils.isEmpty(item.getIs_collect()) && !"0".equals(item.getIs_collect())) { // 收藏了
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else { // 未收藏
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }

        ImageView zan_iv = helper.getView(R.id.zan_iv);
        // The like icon uses the same rule on is_up.
        if (!TextUtils.isEmpty(item.getIs_up()) && !"0".equals(item.getIs_up())) { // 点赞
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else { // 未点赞
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }


        // An empty is_collect means the state is unknown, so the tap is ignored. "0" sends a
        // collect request; any other value sends an uncollect.
        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);// 收藏点击
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) { // 未收藏
                    // 调用收藏接口
                    ShouCangHelper.shoucang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);

                            // The count is changed locally and not read back from the server. For
                            // example, 10 becomes 11, then the redraw shows 11 and the selected
                            // icon.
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

                } else { // 已收藏
                    // 取消收藏接口
                    ShouCangHelper.quxiaoShouCang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);

                            // Undoes the local count. For example, 11 becomes 10, and is_collect
                            // "0" brings back the plain icon.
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
        });


        // Same flow as collect, on is_up and up_num: an empty flag is ignored, "0" likes, and
        // anything else unlikes.
        LinearLayout zanLl = helper.getView(R.id.zan_ll); // 点赞点击
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    return;
                }
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) { // 未点赞
                    // 调用点赞接口
                    ZanHelper.zan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);

                            // For example, 7 likes become 8 and the icon switches to selected
                            // after the redraw.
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
                } else { // 已点赞
                    // 取消点赞接口
                    ZanHelper.quxiaoZan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);

                            // For example, 8 likes become 7. The redraw uses the same indexOf
                            // lookup, so a removed bean is skipped.
                            bean.setUp_num(bean.getUp_num() - 1);
                            bean.setIs_up("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // On failure the like state and count are not touched.
                            ToastUtil.showMessage(mContext, faildStr);
                        }
                    });
                }
            }
        });


    }
}
