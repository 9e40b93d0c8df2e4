/*
 * Binds each diary entry of a user's detail list into an item_zhuangxiuriji row: text fields, a
 * round avatar, up to three preview images, and follow, collect and like controls. Those three
 * controls share one pattern. The row draws its state from the entry's string flag, where a
 * non-empty value other than "0" means on. A click looks the entry up again by the holder's
 * current adapter position and calls the matching helper. Only a success callback flips the flag,
 * adjusts the counter where there is one, and redraws that entry; a failure only shows the
 * helper's message.
 */
package com.talrovel.beautyhouse.ui.main.user.adapter;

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
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailRiJiBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

/**
 * Rows come from BaseQuickAdapter's data list, which every click handler reads again through
 * getData() at click time.
 */
public class UserDteailRIjIAdapter extends BaseQuickAdapter<UserDetailRiJiBean.DataBean, BaseViewHolder> {
    private String TAG = UserDteailRIjIAdapter.class.getSimpleName();

    /**
     * Set only by the one-argument constructor; convert reads it for the follow button's text
     * colors, while images and toasts use the base adapter's mContext.
     */
    private Context context;

    public UserDteailRIjIAdapter() {
        super(R.layout.item_zhuangxiuriji);
    }

    public UserDteailRIjIAdapter(Context context) {
        super(R.layout.item_zhuangxiuriji);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailRiJiBean.DataBean item) {
        // Prefixing with an empty string or a label turns each value, including numeric counts,
        // into text; a null value shows as the word null.
        helper.setText(R.id.item_title_tv, ""+item.getTitle());
        helper.setText(R.id.stage_name_tv, "目前进度: "+item.getStage_name());
        helper.setText(R.id.tv_address,item.getArea());
        helper.setText(R.id.item_nickname_tv, ""+item.getUser_nickname());
        helper.setText(R.id.item_diary_num_tv, "回复： "+item.getComment_num());
        helper.setText(R.id.item_tally_num_tv, "已花费： "+item.getMoney());
        helper.setText(R.id.item_dateline_tv, item.getDateline()+"发布");
        helper.setText(R.id.item_city_tv, ""+item.getArea());
        helper.setText(R.id.item_attention_num_tv, item.getConcern_num()+"人围观");
        helper.setText(R.id.item_read_num_tv, ""+item.getRead_num());
        helper.setText(R.id.item_collect_num_tv,  ""+item.getCollect_num());
        helper.setText(R.id.item_up_num_tv, ""+item.getUp_num());
        ImageView item_head_iv=helper.getView(R.id.item_head_iv);
        // The avatar is loaded cropped to a circle into the row's head image.
        GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);

        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);
        List<UserDetailRiJiBean.DataBean.ImgsBean> imglist=item.getImgs();
        // With a null or empty image list all three image views are hidden.
        if (!RuleUtils.isEmptyList(imglist)) {
            // Every branch sets all three visibilities, because a reused holder may still show the
            // previous row's images.
            imageView1.setVisibility(View.VISIBLE);
            // Example: five images load paths 0 to 2 and ignore the rest; exactly two images fill
            // the first two views and hide the third.
            if (imglist.size() >= 3) {
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0).getPath(), imageView1);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(1).getPath(), imageView2);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(2).getPath(), imageView3);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
            }else if(imglist.size() >= 2){
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0).getPath(), imageView1);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(1).getPath(), imageView2);
                imageView2.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden slots' layout space in the row.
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

        final TextView item_guanzhu_tv=helper.getView(R.id.item_guanzhu_tv);
        // Followed means a non-empty flag other than "0"; null, empty or "0" draw the unfollowed
        // text, background and gray color.
        if (!TextUtils.isEmpty(item.getFollow()) && !"0".equals(item.getFollow())){
            item_guanzhu_tv.setText("已关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.green_circle_commit_btn);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.white));

        }else {
            item_guanzhu_tv.setText("关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.designer_guanzhu_bg);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.main_gray_select));
        }
        // The listener is set again on every bind, replacing the one left from the holder's
        // previous item.
        item_guanzhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entry is read from the holder's current adapter position rather than from
                // the bound item, so a row that has moved acts on the entry it now shows.
                final UserDetailRiJiBean.DataBean bean = getData().get(helper.getAdapterPosition());
                // Same test as the display: a set flag unfollows, while an empty or "0" flag
                // follows, so unlike collect and like an empty flag still sends a request.
                if (!TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getFollow()) && !"0".equals(getData().get(helper.getAdapterPosition()).getFollow())){

                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);

                            // The flag changes only after the server call succeeds, and it is
                            // written on the bean captured before the request.
                            bean.setFollow("0");
                            // The position is looked up again because the list may have changed
                            // while the request was in flight; indexOf gives -1 when the entry is
                            // gone, and then nothing is redrawn.
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // On failure the entry is left unchanged, so the button keeps its
                            // current state.
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }

                    });

                }else {
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);

                            // Marks the entry followed, so the redraw shows the followed text and
                            // green background.
                            bean.setFollow("1");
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

        ImageView shoucang_iv=helper.getView(R.id.shoucang_iv);
        // The collection icon uses the same non-empty and not "0" test as the follow button.
        if (!TextUtils.isEmpty(item.getIsCollection()) && !"0".equals(item.getIsCollection())){
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }


        ImageView zan_iv=helper.getView(R.id.zan_iv);
        // The like icon follows the same flag rule with its own flag.
        if (!TextUtils.isEmpty(item.getIsUp()) && !"0".equals(item.getIsUp())){
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }

        LinearLayout shoucangLl=helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty or null collection flag the click is ignored and no request is
                // sent.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())){
                    return;
                }
                final UserDetailRiJiBean.DataBean bean = getData().get(helper.getAdapterPosition());
                // A flag of exactly "0" collects; any other non-empty value uncollects.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())){
                    // The type argument here is the constant 4 for every entry, while
                    // UserHomeListAdapter derives it from each item's type.
                    ShouCangHelper.shoucang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);
                            // Example: collect_num 7 with flag "0" becomes 8 with flag "1", so the
                            // redraw shows the selected icon and 8.
                            bean.setCollect_num(bean.getCollect_num()+1);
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
                }else {
                    ShouCangHelper.quxiaoShouCang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);
                            // Each successful uncollect lowers the count by one, e.g. 8 back to 7,
                            // and clears the flag.
                            bean.setCollect_num(bean.getCollect_num()-1);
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
        });


        LinearLayout zanLl=helper.getView(R.id.zan_ll);
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like follows the collect rules: an empty flag ignores the click, "0" likes, and
                // any other value unlikes.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsUp())){
                    return;
                }

                final UserDetailRiJiBean.DataBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIsUp())){
                    // Passes the same constant 4 as the collect call.
                    ZanHelper.zan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);
                            // On success the count and flag move together, e.g. up_num 3 with "0"
                            // becomes 4 with "1".
                            bean.setUp_num(bean.getUp_num()+1);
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
                }else {
                    ZanHelper.quxiaoZan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);
                            // Unlike lowers the count by one, e.g. 4 back to 3, and resets the
                            // flag to "0".
                            bean.setUp_num(bean.getUp_num()-1);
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
        });

    }


}
