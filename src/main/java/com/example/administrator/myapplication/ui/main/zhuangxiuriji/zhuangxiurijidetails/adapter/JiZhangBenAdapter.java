/*
 * Shows tally categories as list rows, each with its category name, its total money and a nested
 * list of its entries. convert builds a new vertical LinearLayoutManager and
 * JizhangBeanItemAdapter on every bind, then fills that adapter with the item's entries.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.TallyListBean;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;

public class JiZhangBenAdapter extends BaseQuickAdapter<TallyListBean, BaseViewHolder> {
    public JiZhangBenAdapter() {
        super(R.layout.item_rijidetails_jizhangben);
    }

    @Override
    protected void convert(BaseViewHolder helper, TallyListBean item) {
        // Concatenating with "" turns the value into a String; a null getter result shows as the
        // text null.
        helper.setText(R.id.title_tv, item.getCat_name() + "");
        helper.setText(R.id.money_tv, item.getTotal_money() + "");
        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous item's entries.
        RecyclerView recyclerview = (RecyclerView) helper.getView(R.id.recycleview);
        recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));
        JizhangBeanItemAdapter itemAdapter = new JizhangBeanItemAdapter();
        recyclerview.setAdapter(itemAdapter);
        // When RuleUtils.isEmptyList reports no entries, a fresh empty list is passed instead of
        // item.getData().
        if (RuleUtils.isEmptyList(item.getData())) {
            itemAdapter.replaceData(new ArrayList<>());
        } else {
            itemAdapter.replaceData(item.getData());
        }
    }
}
