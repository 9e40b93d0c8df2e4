/*
 * Binds the user's own article-style posts into item_myzhengwu rows: cover, title, collect,
 * comment, read and like counts, avatar and a checkbox. The checkbox is shown only while the
 * static UserZhengWuActivity.isEdit flag is set. The collect and like icons come from the item's
 * string flags. Tapping their areas calls ShouCangHelper or ZanHelper with the item id. On success
 * the item's count and flag change in place and only that row is redrawn. The from value given to
 * the constructor is passed on when the avatar opens a profile.
 */
package com.talrovel.beautyhouse.ui.me.my.new_yezhu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailZhengWuBean;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.UserZhengWuActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class MyZhengWuAdapter extends BaseQuickAdapter<UserDetailZhengWuBean.DataBean, BaseViewHolder> {


    /**
     * Stored unchanged and used only as the last argument to LauncherUtils.toPersonDetail.
     */
    String from;
    public MyZhengWuAdapter(String from) {
        super(R.layout.item_myzhengwu);
        this.from = from;
    }



    @Override
    protected void convert(final BaseViewHolder helper, final UserDetailZhengWuBean.DataBean item) {
        //图片
        ImageView item_iv = helper.getView(R.id.item_iv);

        GlideTools.loadImg(item_iv.getContext(),item.getCover_img(),item_iv);
        // A null title is shown as the text "null" because of the string join.
        helper.setText(R.id.item_tv,""+item.getTitle());
        helper.setText(R.id.collect_num_tv,""+item.getCollect_num());
        helper.setText(R.id.comment_num_tv,""+item.getComment_num());
        helper.setText(R.id.read_num_tv,""+item.getRead_num());
        helper.setText(R.id.up_num_tv,""+item.getUp_num());
        //头像
        final ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(),item.getAvatar(),headImg);
        //设置checkbox
        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        // Checkbox taps reach the adapter's child click listener, not a handler in this class.
        helper.addOnClickListener(R.id.checkbox_tv);
        if(UserZhengWuActivity.isEdit){
            checkbox_tv.setVisibility(View.VISIBLE);
            if(item.isCheck()){
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            }else{
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }

        }else{
            checkbox_tv.setVisibility(View.GONE);
        }
        //收藏
        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty flag or "0" shows the unselected icon. Any other value shows the selected one.
        if(TextUtils.isEmpty(item.getIsCollection())||"0".equals(item.getIsCollection())){
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }else{
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        //点赞
        ImageView zan_iv = helper.getView(R.id.zan_iv);
        if(TextUtils.isEmpty(item.getIsUp())||"0".equals(item.getIsUp())){
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }else{
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }
        //收藏操作
        final LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the tap happens, not at bind time. An empty collect
                // flag means the state is unknown, so the tap does nothing.
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())){
                    return;
                }
                UserHelper.getUser();
                // The bean is held before the request starts, so the callback changes this object
                // even if the list has shifted by then.
                final UserDetailZhengWuBean.DataBean bean = getData().get(helper.getAdapterPosition());
                // A flag of "0" sends a collect request. Any other non-empty value sends a cancel.
                if("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())){
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            //成功
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // The item tapped is updated, wherever it is when the reply arrives.
                            // The count and flag change locally, then notifyItemChanged reruns
                            // convert to redraw icons and numbers.
                            bean.setCollect_num(bean.getCollect_num()+1);
                            bean.setIsCollection("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }
                        @Override
                        public void jiaohuFaild(String faildStr) {
                            //失败
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }else{
                    ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            //成功
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // Cancelling undoes a collect: a count of 4 becomes 3 and the flag
                            // goes back to "0". indexOf finds where the bean is now, and nothing
                            // is redrawn if it has left the list.
                            bean.setCollect_num(bean.getCollect_num()-1);
                            bean.setIsCollection("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }
                        @Override
                        public void jiaohuFaild(String faildStr) {
                            //失败
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }
            }
        });
        //点赞操作
        LinearLayout zanLl = helper.getView(R.id.zan_ll);
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHelper.getUser();
                // Like taps follow the collect pattern: an empty isUp flag means do nothing, "0"
                // means like, anything else means cancel.
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsUp())){
                    return;
                }
                final UserDetailZhengWuBean.DataBean bean = getData().get(helper.getAdapterPosition());
                if("0".equals(getData().get(helper.getAdapterPosition()).getIsUp())){
                    ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            //成功
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // For example, up_num 5 becomes 6 and isUp becomes "1", so the redrawn
                            // row shows the selected like icon.
                            bean.setUp_num(bean.getUp_num()+1);
                            bean.setIsUp("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            //失败
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }else{
                    ZanHelper.quxiaoZan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            //成功
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // Cancelling a like lowers up_num by one and resets isUp to "0" before
                            // the row is redrawn.
                            bean.setUp_num(bean.getUp_num()-1);
                            bean.setIsUp("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            //失败
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }
            }
        });


        // Opens the profile of the signed-in user whose list it is, routed by the group in from.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from UserHelper, not from the item. Integer.parseInt throws
                // NumberFormatException if userID is not a decimal number.
                LauncherUtils.toPersonDetail(headImg.getContext(),Integer.parseInt(UserHelper.getUser().userID),from);
            }
        });


    }
}
