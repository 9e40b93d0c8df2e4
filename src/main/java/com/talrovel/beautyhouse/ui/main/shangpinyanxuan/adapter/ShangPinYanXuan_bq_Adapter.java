/*
 * Puts each ImpressionBean name into the tv_bq text of an item_sjs_bq row. Adapter creates a new
 * instance for every row it binds and hands it that row's impressions.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinYanXuanBean;

public class ShangPinYanXuan_bq_Adapter extends BaseQuickAdapter<ShangPinYanXuanBean.DataBean.ImpressionBean, BaseViewHolder> {
    public ShangPinYanXuan_bq_Adapter() {
        super(R.layout.item_sjs_bq);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShangPinYanXuanBean.DataBean.ImpressionBean item) {

        helper.setText(R.id.tv_bq, item.getName());
    }
}
