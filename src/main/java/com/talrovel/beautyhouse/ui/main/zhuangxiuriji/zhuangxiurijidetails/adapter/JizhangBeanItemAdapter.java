/*
 * Binds a ledger entry of the TallyListDataBean type, filling the title, time and money views in
 * one chained call with each value converted to text.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.TallyListDataBean;

public class JizhangBeanItemAdapter extends BaseQuickAdapter<TallyListDataBean, BaseViewHolder> {

    public JizhangBeanItemAdapter() {
        super(R.layout.item_jizhangbendetails_jizhangben_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TallyListDataBean item) {
        // The dateline is shown exactly as the bean returns it, with no date formatting, and a
        // null value becomes the text "null".
        helper.setText(R.id.title_tv, "" + item.getCat_name_second())
                .setText(R.id.time_tv, "" + item.getDateline())
                .setText(R.id.money_tv, "" + item.getMoney());
    }
}
