/*
 * Binds one tally entry to a row, filling its title, time and money text from the entry's getters.
 * Each value is concatenated with "", so a non-string value shows its string form and a null shows
 * as null.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.TallyListDataBean;

public class JizhangBeanItemAdapter extends BaseQuickAdapter<TallyListDataBean, BaseViewHolder> {
    public JizhangBeanItemAdapter() {
        super(R.layout.item_jizhangbendetails_jizhangben_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TallyListDataBean item) {
        helper.setText(R.id.title_tv, item.getCat_name_second() + "");
        helper.setText(R.id.time_tv, item.getDateline() + "");
        helper.setText(R.id.money_tv, item.getMoney() + "");
    }
}
