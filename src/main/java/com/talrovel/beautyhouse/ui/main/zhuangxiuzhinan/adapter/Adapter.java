/*
 * Binds ListBean items into item_zhuangxiuzhinan rows: it loads the cover with rounded corners and
 * fills in type, title, read count and collect count. Each row's collect icon follows is_collect.
 * Tapping the icon calls ShouCangHelper to add or remove the collection. On success, the callback
 * changes that same bean's count and flag and then refreshes its row, so what is shown comes from
 * the bean state rather than a reload. The click handler looks up the item by the holder's adapter
 * position at click time, not the position it had when bound.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.adapter;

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

public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public Adapter() {
        super(R.layout.item_zhuangxiuzhinan);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ListBean item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(mContext, item.getCover_images(), imageView);
        helper.setText(R.id.item_type_tv, item.getType() + "");
        helper.setText(R.id.item_title_tv, item.getTitle() + "");
        helper.setText(R.id.item_read_num_tv, item.getRead_num() + "");
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() + "");
        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty value or "0" shows the unselected icon; any other value, such as "1", shows the
        // selected one.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        // The listener is set again on every bind because recycled holders may now show a
        // different item.
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured once, so the async callbacks below update this object even
                // if the list shifts before the response arrives.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                // An empty is_collect makes the tap do nothing, even though the icon is drawn as
                // unselected.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 2, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            // collect_num is an int, so this is real addition: 5 becomes 6.
                            // Setting "1" makes the next bind draw the selected icon.
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIs_collect("1");
                            // The bean is looked up again because the list may have changed during
                            // the request. -1 means it was removed, and then no row is refreshed.
                            // The header count is added because notifyItemChanged counts header
                            // rows.
                            int index = getData().indexOf(bean);
                            if (index >= 0) notifyItemChanged(index + getHeaderLayoutCount());
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // On failure the bean is left unchanged, so the icon keeps its
                            // previous state.
                            ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                        }
                    });
                } else {
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 2, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            // Mirror of the collect case: 6 becomes 5, and "0" makes the next bind
                            // draw the unselected icon.
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            bean.setIs_collect("0");
                            int index = getData().indexOf(bean);
                            if (index >= 0) notifyItemChanged(index + getHeaderLayoutCount());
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
