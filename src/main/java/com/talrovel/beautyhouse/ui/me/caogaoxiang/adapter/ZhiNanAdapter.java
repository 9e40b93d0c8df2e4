/*
 * Fills list rows from ListBean items: cover image, type, title, read count, collect count and an
 * icon chosen from the is_collect flag. Tapping the icon calls ShouCangHelper.shoucang or
 * quxiaoShouCang for the tapped item. A successful reply edits that bean in the adapter's data and
 * rebinds only its row, so the icon and counter are always redrawn from the data list.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class ZhiNanAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public ZhiNanAdapter() {
        super(R.layout.item_zhuangxiuzhinan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {

        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(mContext, item.getCover_images(), item_iv);
        // Concatenation with an empty string turns any getter result into text; a null value shows
        // as the word null.
        helper.setText(R.id.item_type_tv, "" + item.getType());
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // Null, empty and "0" draw the plain icon; any other value draws the selected one.
        if (!TextUtils.isEmpty(item.getIs_collect()) && !"0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a recycled row acts on the item it now
                // shows; an empty flag ignores the tap.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }

                // Flag "0" calls shoucang and any other value calls quxiaoShouCang; the fixed 2
                // and the empty string pass through unchanged.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {//收藏
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 2, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIs_collect("1");
                            // The index is searched again because rows may move during the
                            // request, and a bean no longer listed is not rebound. Example: count
                            // 5 with flag "0" becomes 6 with flag "1".
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // Failure only shows the message; the count and flag are untouched.
                            ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                        }
                    });

                } else {//取消收藏
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 2, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            // The count drops by one and the flag returns to "0".
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            bean.setIs_collect("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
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
