/*
 * Binds one tally entry inside a ledger group's nested list, showing its second-level category
 * name, brand and amount; the group adapter creates one of these for every group row.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsJZBResponse;

public class JiZhangBenItemAdapter extends BaseQuickAdapter<ZhuangxiurijiDetailsJZBResponse.DataBean.TallyListBean, BaseViewHolder> {

    public JiZhangBenItemAdapter() {
        super(R.layout.item_jizhangben_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuangxiurijiDetailsJZBResponse.DataBean.TallyListBean item) {
        // Prefixing "" turns each value into a String, so a null field shows as the text "null"
        // instead of an empty view.
        helper.setText(R.id.item_name,""+item.getCat_name_second());
        helper.setText(R.id.tv_time,""+item.getBrand());
        helper.setText(R.id.item_money,""+item.getMoney());
    }
}
