/*
 * Shows one impression tag per row by writing the tag's name into the text view of the item_sjs_bq
 * layout, taking XianZhuangHouFuBean impression entries as its data.
 */
package com.talrovel.beautyhouse.ui.designer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuBean;

public class shejishi_bq_Adapter extends BaseQuickAdapter<XianZhuangHouFuBean.DataBean.ListBean.ImpressionBean, BaseViewHolder> {

    public shejishi_bq_Adapter() {
        super(R.layout.item_sjs_bq);
    }

    @Override
    protected void convert(BaseViewHolder helper, XianZhuangHouFuBean.DataBean.ListBean.ImpressionBean item) {
        helper.setText(R.id.tv_bq,item.getName());
    }
}
