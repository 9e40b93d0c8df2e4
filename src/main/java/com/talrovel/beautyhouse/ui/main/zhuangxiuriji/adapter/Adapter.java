/*
 * Fills one diary-list row per ListBean with its texts, avatar, up to three stage images, and the
 * follow, collect and like controls. A tap on one of those three controls calls the matching
 * GuanZhuHelper, ShouCangHelper or ZanHelper method with the current row's id. On success the
 * callback updates the flag and count on the bean and calls refreshItem, so the list rebinds the
 * row through convert and the new state is drawn by the same code that drew the old one. On
 * failure only a toast is shown and the bean is left as it was. Head and nickname taps go to the
 * base adapter's child-click listener.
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
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

/**
 * Binds each ListBean to an item_zhuangxiuriji row. The click handlers re-read the bean through
 * getData().get(helper.getAdapterPosition()) when tapped, so a recycled holder acts on the row it
 * shows now; a reply then updates the bean bound at that tap, wherever it sits by then.
 */
public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * Set only by the one-argument constructor; convert reads the follow button's text colours
     * through it, while image loading and toasts use the base class's mContext.
     */
    private Context context;
    private String TAG = Adapter.class.getSimpleName();

    public Adapter() {
        // Every row inflates the same layout, item_zhuangxiuriji, so there is a single view type.
        super(R.layout.item_zhuangxiuriji);
    }

    public Adapter(Context context) {
        super(R.layout.item_zhuangxiuriji);
        this.context = context;
    }

    /**
     * Finds where the bean sits now with indexOf rather than using the tapped position, since rows
     * may have been inserted or removed while the request ran. A result of -1 means the bean has
     * left the list and nothing is redrawn; otherwise notifyItemChanged makes the list call
     * convert again for that row.
     */
    private void refreshItem(ListBean bean) {
        int pos = getData().indexOf(bean);
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Runs each time a row is bound or rebound. Each state that can differ between beans is set on
     * both branches, so a recycled holder keeps nothing from its previous bean. The listeners set
     * here replace the ones from the last bound bean.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ListBean item) {

        // title
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        // 阶段
        helper.setText(R.id.stage_name_tv, "目前进度: " + item.getStage_name());

        // 昵称
        helper.setText(R.id.item_nickname_tv, "" + item.getUser_nickname());
        // 回复数量
        helper.setText(R.id.item_diary_num_tv, "回复： " + item.getComment_num());
        // 花费数量
        helper.setText(R.id.item_tally_num_tv, "已花费： " + item.getTally_num());

        // These two lines only register the views as child-click targets; the handling lives in
        // whatever OnItemChildClickListener the owner sets on the adapter.
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);

        // 发表时间
        helper.setText(R.id.item_dateline_tv, item.getDateline()+
                "发布");

        // 位置
        helper.setText(R.id.tv_address, ""+item.getCity());
        //"item_attention_num_tv"
        helper.setText(R.id.item_attention_num_tv, item.getAttention_num() + "人围观");
        //"item_read_num_tv"
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());
        //"item_collect_num_tv"
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        //"item_up_num_tv"
        helper.setText(R.id.item_up_num_tv, "" + item.getUp_num());

        // 头像
        ImageView item_head_iv = (ImageView) helper.getView(R.id.item_head_iv);
        // mContext is the base adapter's context, distinct from the context field above.
        GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);

        ImageView imageView1 = (ImageView) helper.getView(R.id.item_iv1);
        ImageView imageView2 = (ImageView) helper.getView(R.id.item_iv2);
        ImageView imageView3 = (ImageView) helper.getView(R.id.item_iv3);

        // Shows at most three images, and images past the third are ignored. A null or empty list
        // blanks the first slot and hides the other two, so a recycled row keeps no earlier images.
        List<String> imglist = item.getStage_images();
        if (!RuleUtils.isEmptyList(imglist)) {
            // For example, with two images the first two slots load and the third becomes
            // INVISIBLE, which keeps its space in the layout instead of collapsing it.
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
            // The first slot stays visible in every case; it is only cleared here, never hidden.
            imageView1.setImageDrawable(null);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
        }

        // 关注状态
        final TextView item_guanzhu_tv = (TextView) helper.getView(R.id.item_guanzhu_tv);
        // The follow flag is a string: null, empty or "0" means not followed, and any other value
        // means followed, so "1" gives the 已关注 label on the green background.
        if (!TextUtils.isEmpty(item.getIs_attention()) && !"0".equals(item.getIs_attention())) {//已关注
            item_guanzhu_tv.setText("已关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.green_circle_commit_btn);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            item_guanzhu_tv.setText("关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.designer_guanzhu_bg);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.main_gray_select));

        }
        item_guanzhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule decides the direction, applied to the bean at the holder's
                // position at tap time: a followed row sends an unfollow, any other row a follow.
                if (!TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_attention()) && !"0".equals(getData().get(helper.getAdapterPosition()).getIs_attention())) {
                    // 取消关注
                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);
                            // The bean changes only after the server reports success, e.g. an
                            // attention count of 5 becomes 4 with flag "0", and the rebind redraws
                            // the button as 关注.
                            item.setIs_attention("0");
                            item.setAttention_num(item.getAttention_num() - 1);
                            refreshItem(item);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // On failure the bean and the button stay as they were; only the
                            // message is shown.
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }
                    });
                } else {
                    // 关注
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);
                            item.setIs_attention("1");
                            // This mirrors the unfollow case: the flag becomes "1" and a count of
                            // 5 becomes 6.
                            item.setAttention_num(item.getAttention_num() + 1);
                            refreshItem(item);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }
                    });
                }
            }
        });

        // 收藏 ic_designerdetails_anli_3  ic_designerdetails_anli_3_select
        ImageView shoucang_iv = (ImageView) helper.getView(R.id.shoucang_iv);
        // Collect and like use the same string rule as follow, but set the icon as the view
        // background rather than as its image.
        if (!TextUtils.isEmpty(item.getIs_collect()) && !"0".equals(item.getIs_collect())) {//已收藏
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }
        // 点赞   ic_designerdetails_anli_4  ic_designerdetails_anli_4_select
        final ImageView zan_iv = (ImageView) helper.getView(R.id.zan_iv);
        if (!TextUtils.isEmpty(item.getIs_up()) && !"0".equals(item.getIs_up())) {//已点赞
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }
        LinearLayout shoucangLl = (LinearLayout) helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike follow, a null or empty collect flag makes the tap do nothing, so only a
                // non-empty flag leads to a request.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                // Only "0" counts as not collected; any other non-empty value takes the cancel
                // call in the else branch.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {//未收藏
                    ShouCangHelper.shoucang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);
                            // On success a collect count of 12 becomes 13 with flag "1", and the
                            // rebind switches the icon to the selected one.
                            item.setCollect_num(item.getCollect_num() + 1);
                            item.setIs_collect("1");
                            refreshItem(item);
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
                            // Cancelling reverses it: 13 becomes 12 and the flag goes back to "0".
                            item.setCollect_num(item.getCollect_num() - 1);
                            item.setIs_collect("0");
                            refreshItem(item);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(mContext, faildStr);
                        }
                    });
                }
            }
        });
        LinearLayout zanLl = (LinearLayout) helper.getView(R.id.zan_ll);
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes follow the collect rules: an empty flag ignores the tap, "0" sends a like,
                // and anything else removes it.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    return;
                }
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {//未点赞
                    ZanHelper.zan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);
                            // A like count of 7 becomes 8 with flag "1"; the cancel path below
                            // takes it back to 7 with "0".
                            item.setUp_num(item.getUp_num() + 1);
                            item.setIs_up("1");
                            refreshItem(item);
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
                            item.setUp_num(item.getUp_num() - 1);
                            item.setIs_up("0");
                            refreshItem(item);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // Failure leaves the like state untouched, as with follow and collect.
                            ToastUtil.showMessage(mContext, faildStr);
                        }
                    });
                }
            }
        });

    }

}
