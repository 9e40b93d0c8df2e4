/*
 * Shows a list of groups, each row holding a time label taken from the group's getData() and a
 * nested vertical list whose entries MyMultAdapter binds from the group's getList().
 */
package com.talrovel.beautyhouse.ui.me.wokanguode.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.wokanguode.bean.ZhengLiHouDeListData;

public class KanGuoDeAdapter extends BaseQuickAdapter<ZhengLiHouDeListData, BaseViewHolder> {
    public KanGuoDeAdapter() {
        super(R.layout.item_wokanguode);

    }

    @Override
    protected void convert(BaseViewHolder helper, ZhengLiHouDeListData item) {
        // Appending "" turns the value into text, so a null value shows as the word null.
        helper.setText(R.id.time_tv, item.getData() + "");
        RecyclerView recyclerView = helper.getView(R.id.item_rv);
        // A new layout manager and a new MyMultAdapter are built on every bind, so a recycled row
        // never keeps the previous group's entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        MyMultAdapter myMultAdapter = new MyMultAdapter(recyclerView.getContext(),item.getList());
        recyclerView.setAdapter(myMultAdapter);
    }
}
