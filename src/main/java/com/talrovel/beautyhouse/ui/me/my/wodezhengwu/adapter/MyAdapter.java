/*
 * Binds each ListBean into an item_myzhengwu row: cover, avatar, title, counters and acreage, plus
 * checkbox, collect and like icons whose look follows the row's flags. The checkbox shows only
 * while the static MyZhengWuActivity.isEdit is true, and its taps go out through the adapter's
 * child-click listener. Collect and like taps read the row at the holder's current position, skip
 * own posts and rows with an empty flag, then call ShouCangHelper or ZanHelper. On success the
 * callback edits the counter and flag on that same ListBean and rebinds its row, so the icons
 * redraw from the updated data; tapping the avatar opens the poster's detail page.
 */
package com.talrovel.beautyhouse.ui.me.my.wodezhengwu.adapter;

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
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.talrovel.beautyhouse.ui.me.my.wodezhengwu.MyZhengWuActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {


    public MyAdapter() {
        super(R.layout.item_myzhengwu);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ListBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getCover_img(),item_iv);
        // Concatenating with "" turns each value into text, so a null title shows as the word
        // "null" rather than failing.
        helper.setText(R.id.item_tv,""+item.getTitle());
        helper.setText(R.id.collect_num_tv,""+item.getCollect_num());
        helper.setText(R.id.comment_num_tv,""+item.getComment_num());
        helper.setText(R.id.read_num_tv,""+item.getRead_num());
        helper.setText(R.id.up_num_tv,""+item.getUp_num());
        helper.setText(R.id.item_acreage_tv,""+item.getAcreage());
        final ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(),headImg);
        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        // Only registers the checkbox for the host's child-click listener; the adapter never flips
        // isCheck itself, it just draws whichever state the bean holds.
        helper.addOnClickListener(R.id.checkbox_tv);
        // The flag is static and read on every bind, so a change in the activity reaches the rows
        // only after that activity asks the adapter to rebind.
        if (MyZhengWuActivity.isEdit){
            checkbox_tv.setVisibility(View.VISIBLE);
            if (item.isCheck()){
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            }else {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }
        }else {
            checkbox_tv.setVisibility(View.GONE);
        }
        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty or "0" flag means not collected and any other value means collected, e.g. "1"
        // picks the selected icon.
        if (!TextUtils.isEmpty(item.getIs_collect())&&!"0".equals(item.getIs_collect())){
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }
        ImageView zan_iv = helper.getView(R.id.zan_iv);
        if (!TextUtils.isEmpty(item.getIs_up())&&!"0".equals(item.getIs_up())){
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }
        helper.setText(R.id.item_acreage_tv,""+item.getAcreage());
        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is captured at tap time so the later callback updates that exact object
                // even if the list has shifted since.
                final ListBean row = getData().get(helper.getAdapterPosition());
                /**
                 * 判断是否可以进行交互
                 */
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())){return;}
                /**
                 * 判断是否是自己的帖子
                 */
                if((UserHelper.getUser()!=null)&&(UserHelper.getUser().userID.equals(getData().get(helper.getAdapterPosition()).getPublish_id()))){
                    return;
                }
                // "0" sends a collect request and any other non-empty value cancels it; with
                // collect_num 5 and is_collect "0", success leaves 6 and "1".
                if("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())){
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(),"", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // The counter and flag change locally without a reload; rebinding the
                            // row then swaps the icon and count text.
                            row.setCollect_num(row.getCollect_num()+1);
                            row.setIs_collect("1");
                            // The row's index is looked up again because it may have moved while
                            // the request ran; -1 means it left the list, so nothing is rebound.
                            int pos = getData().indexOf(row);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }else {
                    ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(),"", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // Mirror of the collect branch: with collect_num 6 and is_collect "1",
                            // success leaves 5 and "0".
                            row.setCollect_num(row.getCollect_num()-1);
                            row.setIs_collect("0");
                            int pos = getData().indexOf(row);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }
            }
        });

        LinearLayout zanLl = helper.getView(R.id.zan_ll);
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ListBean row = getData().get(helper.getAdapterPosition());
                /**
                 * 判断是否是自己的帖子
                 */
                if((UserHelper.getUser()!=null)&&(UserHelper.getUser().userID.equals(getData().get(helper.getAdapterPosition()).getPublish_id()))){
                    return;
                }
                /**
                 * 判断是否可以进行交互
                 */
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())){return;}
                // Same flag rule as collect: "0" likes the post, any other non-empty value removes
                // the like.
                if("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())){
                    // Unlike ShouCangHelper, ZanHelper takes no extra string argument.
                    ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            row.setUp_num(row.getUp_num()+1);
                            row.setIs_up("1");
                            int pos = getData().indexOf(row);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }else {
                    ZanHelper.quxiaoZan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            row.setUp_num(row.getUp_num()-1);
                            row.setIs_up("0");
                            int pos = getData().indexOf(row);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }
            }
        });
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The publish id goes through Integer.parseInt, so it has to be numeric text or
                // the tap throws NumberFormatException.
                LauncherUtils.toPersonDetail(headImg.getContext(),Integer.parseInt(getData().get(helper.getAdapterPosition()).getPublish_id()),getData().get(helper.getAdapterPosition()).getGroup_id());
            }
        });
    }


}
