/*
 * Binds each review tag: the tag's name is written into the single text view of the tag layout,
 * and the review adapter fills this adapter once per bind.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuKouBeiBean;

public class XianZhuangHouFuKouBei_bq_Adapter extends BaseQuickAdapter<XianZhuangHouFuKouBeiBean.DataBean.ImpressionBean, BaseViewHolder> {
    public XianZhuangHouFuKouBei_bq_Adapter() {
        super(R.layout.item_my_koubei_bq);
    }

    @Override
    protected void convert(BaseViewHolder helper, XianZhuangHouFuKouBeiBean.DataBean.ImpressionBean item) {
        helper.setText(R.id.tv_bq, item.getName());
    }
}
