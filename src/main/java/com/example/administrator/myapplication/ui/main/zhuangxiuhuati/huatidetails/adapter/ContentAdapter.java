/*
 * Renders each Answer of a topic as a list row and handles its like toggle. convert fills the
 * avatar, texts and like icon from the item. A tap on the row opens the answer detail for the
 * topic in the static HuaTiDetailsActivity.id, and a tap on the like area calls ZanHelper. After a
 * like or unlike succeeds, the Answer object is changed in place and its row is re-bound, so the
 * count and icon update without reloading the list.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.bean.Answer;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class ContentAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {


    public ContentAdapter() {
        super(R.layout.item_huatidetails_content);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Answer item) {

        final ImageView iv = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(iv.getContext(), item.getAvatar(), iv);

        // The "" + prefix turns each value into a string; a null field shows as "null".
        helper.setText(R.id.nickname_tv, "" + item.getUser_nickname());
        helper.setText(R.id.content_tv, "" + item.getAnswer_content());
        helper.setText(R.id.item_dateline_tv,"" + item.getDateline());
        // The read-count text shows getComment_num, not a separate read value.
        helper.setText(R.id.item_read_num_tv, "" + item.getComment_num());//阅读数
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());//收藏数
        helper.setText(R.id.item_up_num_tv, "" + item.getUp_num());//赞数


        final ImageView yueduIv = helper.getView(R.id.item_read_img);//阅读图标
        final ImageView shoucangIv = helper.getView(R.id.item_collect_img);//收藏图标
        final ImageView zanIv = helper.getView(R.id.item_up_img);//点赞图标



        // An empty or "0" is_up means not liked; any other value shows the selected icon.
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())) {
            zanIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zanIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }


        LinearLayout pinglunView = helper.getView(R.id.pinglun_ll);//点击进入回答详情
        pinglunView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic id comes from the static HuaTiDetailsActivity.id, so it must be set
                // before a row is tapped.
                LauncherUtils.toHuiDa(iv.getContext(), HuaTiDetailsActivity.id, item.getId(), 4);
            }
        });

        LinearLayout zanView = helper.getView(R.id.zan_ll);//绑定点赞事件
        zanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When is_up is empty the tap does nothing, even though the icon shows not-liked.
                if (TextUtils.isEmpty(item.getIs_up())) {
                    return;
                }

                if ("0".equals(item.getIs_up())) {
                    ZanHelper.zan(iv.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(iv.getContext(), msg);
                            // The local copy is updated only after the server confirms. For
                            // example, up_num 5 with is_up "0" becomes 6 with "1".
                            item.setIs_up("1");
                            item.setUp_num(item.getUp_num() + 1);
                            // The position is read when the reply arrives, so it follows any moves
                            // made after the tap.
                            notifyItemChanged(helper.getAdapterPosition());
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(iv.getContext(), msg);
                        }
                    });
                } else {
                    ZanHelper.quxiaoZan(iv.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(iv.getContext(), msg);
                            item.setIs_up("0");
                            // Mirror of the like path: up_num 6 with is_up "1" becomes 5 with "0".
                            item.setUp_num(item.getUp_num() - 1);
                            notifyItemChanged(helper.getAdapterPosition());
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(iv.getContext(), msg);
                        }
                    });
                }
            }
        });

    }
}
