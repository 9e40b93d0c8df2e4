/*
 * Binds each ListBean row into the item_myzhengwu layout and handles the collect, like and avatar
 * taps for that row. convert fills the images, counts, edit checkbox and collect/like icons from
 * the row. The collect and like click handlers call ShouCangHelper or ZanHelper; on success they
 * change that same ListBean (count up or down by one, flag set to "1" or "0") and redraw only that
 * row. Whether the checkbox shows depends on the static MyZhengWuActivity.isEdit, so that flag
 * must be set before the rows are redrawn.
 */
package com.example.administrator.myapplication.ui.me.my.wodezhengwu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;
import com.example.administrator.myapplication.ui.me.my.wodezhengwu.MyZhengWuActivity;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {


    /**
     * Registers item_myzhengwu as the only row layout; rows are supplied later through the base
     * adapter's data methods.
     */
    public MyAdapter() {
        super(R.layout.item_myzhengwu);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        ImageView iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(iv.getContext(), item.getCover_img(), iv);
        // Joining with "" turns numeric counts into text for setText; a null title would show as
        // the literal text null.
        helper.setText(R.id.item_tv, "" + item.getTitle());//标题
        helper.setText(R.id.collect_num_tv, "" + item.getCollect_num());//收藏数
        helper.setText(R.id.comment_num_tv, "" + item.getComment_num());//评论
        helper.setText(R.id.read_num_tv, "" + item.getRead_num());//阅读数
        helper.setText(R.id.up_num_tv, "" + item.getUp_num());//点赞数
        helper.setText(R.id.item_acreage_tv, "" + item.getAcreage());//面积

        ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(), headImg);

        TextView tv = helper.getView(R.id.checkbox_tv);
        // Taps on the checkbox go to the adapter's child-click listener, so checking and
        // unchecking rows is handled by whoever registers that listener.
        helper.addOnClickListener(R.id.checkbox_tv);
        // Read at bind time only, so toggling the flag changes visible rows only after they are
        // rebound.
        if (MyZhengWuActivity.isEdit) {
            tv.setVisibility(View.VISIBLE);
            if (item.isCheck())
                tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            else
                tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
        } else {
            tv.setVisibility(View.GONE);
        }

        ImageView shoucangIv = helper.getView(R.id.shoucang_iv);
        // Empty or "0" shows the plain icon; any other value, such as "1", shows the selected
        // icon.
        if (!TextUtils.isEmpty(item.getIs_collect()) && !"0".equals(item.getIs_collect()))//如果存在收藏
        {
            shoucangIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else {
            shoucangIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }

        ImageView zanIv = helper.getView(R.id.zan_iv);
        if (!TextUtils.isEmpty(item.getIs_up()) && !"0".equals(item.getIs_up()))//如果点赞
        {
            zanIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else {
            zanIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }

        helper.setText(R.id.item_acreage_tv, "" + item.getAcreage());
        LinearLayout shoucang = helper.getView(R.id.shoucang_ll);
        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row object is captured now so the callback updates the right item even if
                // positions shift while the request runs.
                final ListBean row = getData().get(helper.getAdapterPosition());
                // An empty flag means the row carries no collect state, so the tap is ignored
                // before any request is sent.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect()))//没有收藏数据，不做任何操作
                    return;
                // Rows published by the current user cannot be collected; with no logged-in user
                // this check is skipped.
                if (UserHelper.getUser() != null && UserHelper.getUser().userID.equals(getData().get(helper.getAdapterPosition()).getPublish_id()))//如果自己发布的资讯，不能收藏
                    return;
                // "0" takes the collect branch; any other non-empty value takes the cancel branch.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {//如果当前没有收藏
                    //提交收藏
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                            //添加收藏成功 刷新列表
                            row.setCollect_num(row.getCollect_num() + 1);
                            row.setIs_collect("1");
                            // The row is looked up again because the list may have changed during
                            // the request; indexOf gives -1 if it was replaced, and then no row is
                            // redrawn.
                            int pos = getData().indexOf(row);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                        }
                    });
                } else {
                    //取消收藏
                    ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                            //取消收藏成功 刷新列表
                            row.setCollect_num(row.getCollect_num() - 1);
                            row.setIs_collect("0");
                            int pos = getData().indexOf(row);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                        }
                    });
                }
            }
        });
        LinearLayout zan = helper.getView(R.id.zan_ll);
        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ListBean row = getData().get(helper.getAdapterPosition());
                // Unlike the collect handler, the own-post check runs before the empty-flag check;
                // both return without feedback.
                if (UserHelper.getUser() != null && UserHelper.getUser().userID.equals(getData().get(helper.getAdapterPosition()).getPublish_id()))//如果自己发布的资讯，不能点赞
                    return;
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up()))//没有点赞数据，不做任何操作
                    return;
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {//   "0--未点赞，1--已点赞"
                    //点赞操作
                    ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                            // Example: up_num 7 becomes 8 with is_up "1"; failure leaves the row
                            // untouched and only shows the message.
                            row.setUp_num(row.getUp_num() + 1);
                            row.setIs_up("1");
                            int pos = getData().indexOf(row);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                        }
                    });
                } else {
                    //取消点赞操作
                    ZanHelper.quxiaoZan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                            // Reverses the like: 8 becomes 7 and is_up returns to "0".
                            row.setUp_num(row.getUp_num() - 1);
                            row.setIs_up("0");
                            int pos = getData().indexOf(row);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                        }
                    });
                }
            }
        });

        // Opens the designer page with the publisher id of the row at the current position.
        headImg.setOnClickListener(new View.OnClickListener() {
            // publish_id must be a decimal integer string here, because Integer.parseInt throws on
            // anything else.
            @Override
            public void onClick(View view) {
                //打开 设计师主页
                LauncherUtils.toDesignerDetail(headImg.getContext(), Integer.parseInt(getData().get(helper.getAdapterPosition()).getPublish_id()));
            }
        });

    }
}
