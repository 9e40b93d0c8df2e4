/*
 * Lists impression tags of the designer-list model, and each row shows one tag's name in a small
 * label layout.
 */
package com.talrovel.beautyhouse.ui.main.shejishi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesugnerListBean;

public class shejishiList_bq_Adapter extends BaseQuickAdapter<DesugnerListBean.DataBean.ListBean.ImpressionBean, BaseViewHolder> {


    public shejishiList_bq_Adapter() {
        super(R.layout.item_sjs_bq);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesugnerListBean.DataBean.ListBean.ImpressionBean item) {

        // Runs for every bound row, recycled ones included, so tv_bq is always overwritten and
        // never keeps an earlier item's name.
        helper.setText(R.id.tv_bq, item.getName());
    }
}
