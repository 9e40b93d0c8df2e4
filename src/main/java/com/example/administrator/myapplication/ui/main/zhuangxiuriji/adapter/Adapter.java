/*
 * Binds each diary item to a row of the list, filling in title, progress, author, counts, city and
 * up to three stage images. It also shows the follow, collect and like states. Each toggle sends a
 * request through a helper for follow, collect or like. On success it updates the bound item in
 * place, adjusting the count where one applies, and calls notifyItemChanged, so convert runs again
 * and the row redraws from the new values. Failures only show the message as a toast.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.GuanZhuHelper;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = Adapter.class.getSimpleName();

    public Adapter() {
        // Every row is inflated from this layout, so each view id used in convert must exist in
        // it.
        super(R.layout.item_zhuangxiuriji);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ListBean bean) {
        // Concatenating with "" turns any value, numbers included, into text; a null field shows
        // as the word "null".
        helper.setText(R.id.item_title_tv, "" + bean.getTitle());
        helper.setText(R.id.stage_name_tv, "目前进度: " + bean.getStage_name());
        helper.setText(R.id.item_nickname_tv, "" + bean.getUser_nickname());
        helper.setText(R.id.item_diary_num_tv, "直播: " + bean.getDiary_num());
        helper.setText(R.id.item_tally_num_tv, "记账: " + bean.getTally_num());
        helper.setText(R.id.item_dateline_tv, "" + bean.getDateline() + "发布");
        helper.setText(R.id.item_city_tv, "" + bean.getCity());
        helper.setText(R.id.item_attention_num_tv, "" + bean.getAttention_num());//关注数
        helper.setText(R.id.item_read_num_tv, "" + bean.getRead_num());//浏览数
        helper.setText(R.id.item_collect_num_tv, "" + bean.getCollect_num());
        helper.setText(R.id.item_up_num_tv, "" + bean.getUp_num());
        ImageView headIv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(mContext, "", headIv);
        ImageView itemIv1 = helper.getView(R.id.item_iv1);
        ImageView itemIv2 = helper.getView(R.id.item_iv2);
        ImageView itemIv3 = helper.getView(R.id.item_iv3);
        List<String> stage_images = bean.getStage_images();
        // Images are chosen by count: three or more fill all three slots and ignore the rest, two
        // hide the third slot, and one hides slots two and three. INVISIBLE keeps the empty slots'
        // space so the row layout stays the same.
        if (!RuleUtils.isEmptyList(stage_images)) {
            if (stage_images.size() >= 3) {
                GlideTools.loadBorderRadiusImg(mContext, stage_images.get(0), itemIv1);
                GlideTools.loadBorderRadiusImg(mContext, stage_images.get(1), itemIv2);
                GlideTools.loadBorderRadiusImg(mContext, stage_images.get(2), itemIv3);
                // Rows are recycled, so every branch sets visibility explicitly; otherwise a row
                // that earlier hid a slot would keep it hidden for an item that has images.
                itemIv2.setVisibility(View.VISIBLE);
                itemIv3.setVisibility(View.VISIBLE);
            } else if (stage_images.size() >= 2) {
                GlideTools.loadBorderRadiusImg(mContext, stage_images.get(0), itemIv1);
                GlideTools.loadBorderRadiusImg(mContext, stage_images.get(1), itemIv2);
                itemIv2.setVisibility(View.VISIBLE);
                itemIv3.setVisibility(View.INVISIBLE);
            } else {
                GlideTools.loadBorderRadiusImg(mContext, stage_images.get(0), itemIv1);
                itemIv2.setVisibility(View.INVISIBLE);
                itemIv3.setVisibility(View.INVISIBLE);
            }
        } else {
            // Clears the first slot so a recycled row doesn't keep the previous item's picture
            // when this item has none.
            itemIv1.setImageDrawable(null);
            itemIv2.setVisibility(View.INVISIBLE);
            itemIv3.setVisibility(View.INVISIBLE);
        }
        final TextView item_guanzhu_tv = helper.getView(R.id.item_guanzhu_tv);
        //1如果为已关注 0未关注
        if (!TextUtils.isEmpty(bean.getIs_attention()) && !"0".equals(bean.getIs_attention())) {
            item_guanzhu_tv.setText("已关注");
        } else {
            item_guanzhu_tv.setText("关注");
        }

        item_guanzhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time from the item at the row's current adapter
                // position, not from the bean captured when binding, so it reflects the row's data
                // as it is when clicked.
                if (!TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_attention()) && !"0".equals(getData().get(helper.getAdapterPosition()).getIs_attention())) {
                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), msg);
                            // The captured bean is changed, then its current index is looked up
                            // again because the list may have shifted since binding; if it was
                            // removed, indexOf gives -1 and no redraw is requested.
                            bean.setIs_attention("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), msg);
                        }
                    });
                } else {
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), msg);
                            // After following, the state becomes "1", so the next click takes the
                            // unfollow branch.
                            bean.setIs_attention("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), msg);
                        }
                    });
                }
            }
        });
        //收藏
        ImageView shoucangIv = helper.getView(R.id.shoucang_iv);
        // The collect and like icons use the same rule: empty or "0" shows the plain icon, and any
        // other value shows the selected one.
        if (!TextUtils.isEmpty(bean.getIs_collect()) && !"0".equals(bean.getIs_collect())) {
            shoucangIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else {
            shoucangIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }
        //点赞
        ImageView zanIv = helper.getView(R.id.zan_iv);
        if (!TextUtils.isEmpty(bean.getIs_up()) && !"0".equals(bean.getIs_up())) {
            zanIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else {
            zanIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }
        LinearLayout shoucang_ll = helper.getView(R.id.shoucang_ll);
        shoucang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the follow button, an item whose collect state is empty ignores the
                // click, so it can't be toggled until the server supplies a state.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {//未收藏
                    //进行收藏
                    ShouCangHelper.shoucang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(mContext, msg);
                            // The count is adjusted locally without fetching again; for example,
                            // 10 becomes 11 and is_collect becomes "1", so the next click cancels.
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIs_collect("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(mContext, msg);
                        }
                    });
                } else {
                    //取消收藏
                    ShouCangHelper.quxiaoShouCang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(mContext, msg);
                            // This mirrors collecting: for example, 11 drops back to 10 and the
                            // state returns to "0".
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            bean.setIs_collect("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(mContext, msg);
                        }
                    });
                }
            }
        });
        final LinearLayout zan_ll = helper.getView(R.id.zan_ll);
        zan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like toggling follows the same guard as collect: an empty state ignores the
                // click.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    return;
                }
                //点赞
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {//未点赞
                    ZanHelper.zan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(mContext, msg);
                            // A like adds one to the local count and sets is_up to "1" before the
                            // row redraws.
                            bean.setUp_num(bean.getUp_num() + 1);
                            bean.setIs_up("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(mContext, msg);
                        }
                    });
                } else {
                    //取消点赞
                    ZanHelper.quxiaoZan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(mContext, msg);
                            // Cancelling a like subtracts one and resets is_up to "0", so the next
                            // click likes again.
                            bean.setUp_num(bean.getUp_num() - 1);
                            bean.setIs_up("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(mContext, msg);
                        }
                    });
                }
            }
        });
    }
}
