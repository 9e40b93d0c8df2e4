/*
 * Binds each ListBean to a row of item_zhuangxiuriji_new and sets every view on each bind. It
 * shows text fields, a round avatar, up to three stage pictures, an essence marker, and collect
 * and like toggles. Avatar and nickname taps go to the host's child-click listener through
 * addOnClickListener. Collect and like taps call ShouCangHelper or ZanHelper. On success they
 * update the bean's flag and counter, then redraw its row by its current index, so the next
 * convert draws the new state.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class Adapter_RijiNew extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = Adapter_RijiNew.class.getSimpleName();
    private Context context;

    /**
     * Both constructors bind the same layout. convert draws with the base adapter's mContext, so
     * the shown code works with either one.
     */
    public Adapter_RijiNew() {
        super(R.layout.item_zhuangxiuriji_new);
    }

    public Adapter_RijiNew(Context context) {
        super(R.layout.item_zhuangxiuriji_new);
        this.context = context;
    }

    /**
     * Runs for each visible row. Each view gets a value in every branch, which clears state left
     * by a recycled row.
     */
    @Override
    protected void convert(final BaseViewHolder helper, ListBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.stage_name_tv, "目前进度: " + item.getStage_name());
        helper.setText(R.id.item_nickname_tv, "" + item.getUser_nickname());
        // The reply count here comes from comment_num.
        helper.setText(R.id.item_diary_num_tv, "回复： " + item.getComment_num());
        helper.setText(R.id.item_tally_num_tv, "已花费： " + item.getTally_num());
        // Avatar and nickname taps are only registered. What they open is decided by the host's
        // child-click listener.
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);
        helper.setText(R.id.item_dateline_tv, "" + item.getDateline() + "发布");
        // The city is shown in the tv_address view.
        helper.setText(R.id.tv_address, "" + item.getCity());
        helper.setText(R.id.item_attention_num_tv, "" + item.getAttention_num() + "人围观");
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.item_up_num_tv, "" + item.getUp_num());

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        // 加载头像, 字符串，imageView
        GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);


        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);


        List<String> imglist = item.getStage_images();

        // The first slot is never hidden. Three or more pictures fill all slots (extras are
        // dropped), two hide the third slot, and one hides slots two and three.
        if (!RuleUtils.isEmptyList(imglist)) {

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
            // With no pictures, the first slot keeps its space but its drawable is cleared, so it
            // shows nothing. The other two slots are made INVISIBLE.
            imageView1.setImageDrawable(null);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
        }


        // 精华标记
        if("1".equals(item.getSelected())){
            // Only the exact string "1" shows the marker. GONE also removes the marker's space.
            helper.getView(R.id.iv_jh).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_jh).setVisibility(View.GONE);
        }

        // 收藏和点赞
        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // Null, empty or "0" counts as not collected and shows icon_sc. Any other value shows the
        // selected icon.
        if (!TextUtils.isEmpty(item.getIs_collect()) && !"0".equals(item.getIs_collect())) { // 收藏了
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else { // 未收藏
            shoucang_iv.setBackgroundResource(R.mipmap.icon_sc);
        }

        ImageView zan_iv = helper.getView(R.id.zan_iv);
        // The same rule on is_up picks icon_dz or the selected like icon.
        if (!TextUtils.isEmpty(item.getIs_up()) && !"0".equals(item.getIs_up())) { // 点赞
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else { // 未点赞
            zan_iv.setBackgroundResource(R.mipmap.icon_dz);
        }


        // An empty is_collect is ignored. "0" sends a collect request; anything else sends an
        // uncollect. The bean is read by its current adapter position when tapped.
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

                            // The count changes only locally. For example, 3 becomes 4, then the
                            // redraw shows 4 and the selected icon.
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIs_collect("1");

                            // The position is looked up again in case the list changed during the
                            // request. -1 means the bean is gone, and no redraw happens.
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

                            // For example, 4 collections become 3 and the icon goes back to
                            // icon_sc.
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            bean.setIs_collect("0");

                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // A failed request only shows the message, and the bean stays the
                            // same.
                            ToastUtil.showMessage(mContext, faildStr);
                        }
                    });
                }
            }
        });


        // Same pattern as collect, on is_up and up_num.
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

                            // For example, 5 likes become 6 before the row is redrawn.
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

                            // For example, 6 likes become 5, and is_up "0" brings back icon_dz on
                            // the next bind.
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
        });


    }
}
