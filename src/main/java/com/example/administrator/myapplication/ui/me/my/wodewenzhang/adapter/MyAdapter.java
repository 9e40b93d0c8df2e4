/*
 * Fills each item_mywenzhang row from a ListBean: cover image, type, title, read and collect
 * counts, an edit-mode checkbox and a collect toggle. The checkbox follows the static
 * MyWenZhangActivity.isEdit flag and the item's check state, and its taps go to the adapter's
 * child-click listener. Tapping the collect icon calls ShouCangHelper to add or remove the
 * collection. On success the item is changed in place and only its row is redrawn.
 */
package com.example.administrator.myapplication.ui.me.my.wodewenzhang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.example.administrator.myapplication.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public MyAdapter() {
        super(R.layout.item_mywenzhang);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ListBean item) {
        ImageView itemIv = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(mContext, item.getCover_images(), itemIv);
        helper.setText(R.id.item_type_tv, item.getType() + "");
        helper.setText(R.id.item_title_tv, item.getTitle() + "");
        //浏览量
        helper.setText(R.id.item_read_num_tv, item.getRead_num() + "");
        //收藏量
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() + "");

        TextView checkboxTv = helper.getView(R.id.checkbox_tv);
        // Registers the checkbox as a child click, so taps reach the listener set on the adapter;
        // this adapter never changes isCheck itself.
        helper.addOnClickListener(R.id.checkbox_tv);
        // The flag is static and read only at bind time, so after it changes the adapter must be
        // notified before visible rows show or hide the checkbox.
        if (MyWenZhangActivity.isEdit) {
            //编辑状态，删除
            checkboxTv.setVisibility(View.VISIBLE);
            if (item.isCheck()) {
                checkboxTv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            } else {
                checkboxTv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }
        } else {
            checkboxTv.setVisibility(View.GONE);
        }

        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty or "0" is_collect shows the uncollected icon; any other value counts as
        // collected.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder may since have been
                // rebound to another item. An empty is_collect makes the tap do nothing.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                // Captured so both callbacks update this exact object even if the list shifts
                // while the request runs.
                final ListBean clickedItem = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 2, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                            //更新界面
                            clickedItem.setCollect_num(clickedItem.getCollect_num() + 1);
                            clickedItem.setIs_collect("1");
                            // The position is looked up again because rows may have been added or
                            // removed meanwhile. A result of -1 means the item is gone, so nothing
                            // is redrawn.
                            int pos = getData().indexOf(clickedItem);
                            if (pos != -1) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), error);
                        }
                    });
                } else {
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 2, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                            //更新界面
                            clickedItem.setCollect_num(clickedItem.getCollect_num() - 1);
                            clickedItem.setIs_collect("0");
                            int pos = getData().indexOf(clickedItem);
                            if (pos != -1) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), error);
                        }
                    });
                }
            }
        });
    }
}
