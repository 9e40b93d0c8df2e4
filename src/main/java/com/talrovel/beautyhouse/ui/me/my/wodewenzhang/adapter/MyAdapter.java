/*
 * Binds each ListBean to an item_mywenzhang row showing its cover, type, title, read and collect
 * counts, an edit-mode checkbox and a collect toggle. The checkbox appears only while the static
 * MyWenZhangActivity.isEdit flag is set, and its image follows the item's check flag. The collect
 * icon follows is_collect. Tapping it calls ShouCangHelper with type 2 and the item's id; on
 * success the item's count and flag are changed in place and its row is redrawn.
 */
package com.talrovel.beautyhouse.ui.me.my.wodewenzhang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.talrovel.beautyhouse.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public MyAdapter() {
        super(R.layout.item_mywenzhang);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ListBean item) {

        ImageView imageView = helper.getView(R.id.item_iv);

        // The cover is drawn with rounded corners into the row's image view.
        GlideTools.loadBorderRadiusImg(mContext, item.getCover_images(), imageView);


        /**typename -> type
         * title
         * read_num
         * collect_num*/

        helper.setText(R.id.item_type_tv, "" + item.getType());
        // Prefixing "" turns numbers into text for setText, and a null title would show as the
        // text "null".
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());

        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        // Registering the checkbox as a child view sends its taps to the adapter's item-child
        // click listener, set by the owning screen, rather than handling them here.
        helper.addOnClickListener(R.id.checkbox_tv);
        // The flag is read only at bind time, so flipping it shows or hides the boxes only after
        // the rows are rebound.
        if(MyWenZhangActivity.isEdit){
            checkbox_tv.setVisibility(View.VISIBLE);
            if(item.isCheck()){
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            }else {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }
        }else{
            checkbox_tv.setVisibility(View.GONE);
        }

        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty flag and "0" both draw the unselected icon; any other value draws the selected
        // one.
        if (TextUtils.isEmpty(item.getIs_collect())) {//未收藏
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else if ("0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the holder's current position at tap time, because a
                // recycled holder may now show a different row than when this listener was set. An
                // empty flag makes the tap do nothing.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                final ListBean clickedItem = getData().get(helper.getAdapterPosition());
                // "0" means not yet collected, so the tap collects; any other non-empty value
                // means collected, so the tap uncollects.
                if ("0".equals(clickedItem.getIs_collect())) {//未收藏
                    // The row is taken at the tap; the callbacks update that item wherever it sits
                    // by then.
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 2, clickedItem.getId(),
                            "", new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                                    // The count is raised locally without a refetch, e.g. 5
                                    // becomes 6, and the flag becomes "1" so the next tap
                                    // uncollects.
                                    clickedItem.setCollect_num(clickedItem.getCollect_num() + 1);
                                    clickedItem.setIs_collect("1");
                                    // indexOf returns -1 if the item left the list while the
                                    // request ran, and then no row is refreshed.
                                    int pos = getData().indexOf(clickedItem);
                                    if (pos != -1) {
                                        notifyItemChanged(pos);
                                    }
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                                }
                            });

                } else {//已经收藏,取消收藏
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 2, clickedItem.getId(),
                            "", new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                                    // The reverse of the collect path: e.g. 6 becomes 5 and the
                                    // flag becomes "0", so the next tap collects again.
                                    clickedItem.setCollect_num(clickedItem.getCollect_num() - 1);
                                    clickedItem.setIs_collect("0");
                                    int pos = getData().indexOf(clickedItem);
                                    if (pos != -1) {
                                        notifyItemChanged(pos);
                                    }
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                                }
                            });
                }
            }
        });
    }
}
