/*
 * Binds each grouped entry to the item_wokanguode row: its getData() value goes into time_tv, and
 * the row's nested item_rv gets a new vertical MyMultAdapter over that entry's getList(). Each row
 * therefore shows one label followed by a sub-list of mixed cards.
 */
package com.example.administrator.myapplication.ui.me.wokanguode.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.wokanguode.bean.ZhengLiHouDeListData;

public class KanGuoDeAdapter extends BaseQuickAdapter<ZhengLiHouDeListData, BaseViewHolder> {

    public KanGuoDeAdapter() {
        super(R.layout.item_wokanguode);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhengLiHouDeListData item) {
        helper.setText(R.id.time_tv, "" + item.getData());
        RecyclerView recyclerView = helper.getView(R.id.item_rv);
        // The layout manager and adapter are rebuilt on every bind, so a recycled row shows the
        // new entry's list rather than the one it held before.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        MyMultAdapter multAdapter = new MyMultAdapter(recyclerView.getContext(),item.getList());
        recyclerView.setAdapter(multAdapter);

    }
}
