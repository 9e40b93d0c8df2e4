/*
 * Puts each ImpressionBean name into the tv_bq text of an item_my_koubei_bq row, one row per tag.
 * ShangPinYanXuanKouBeiAdapter creates a new instance for every review it binds.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinKouBeiBean;

public class ShangPinYanXuanKouBei_bq_Adapter extends BaseQuickAdapter<ShangPinKouBeiBean.DataBean.ImpressionBean, BaseViewHolder> {
    public ShangPinYanXuanKouBei_bq_Adapter() {
        super(R.layout.item_my_koubei_bq);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPinKouBeiBean.DataBean.ImpressionBean item) {

        helper.setText(R.id.tv_bq, item.getName());
    }
}
