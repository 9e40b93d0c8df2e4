/*
 * Renders each SpacalTypeData group as a title above a nested three-column grid of its next_list
 * entries. Each bind builds a fresh TypeAdapter for that grid. A tap in any nested grid is passed
 * as its TypeData to the single listener set through setOnMyItemClickLisenter, and taps are
 * dropped while no listener is set.
 */
package com.example.administrator.myapplication.ui.main.meituku.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.meituku.bean.SpacalTypeData;
import com.example.administrator.myapplication.ui.main.meituku.bean.TypeData;
import com.privarex.library.base.utils.GlideTools;

public class SpacalTypeDataAdapter extends BaseQuickAdapter<SpacalTypeData, BaseViewHolder> {
    public SpacalTypeDataAdapter() {
        super(R.layout.item_meituku_spacal);
    }

    /**
     * Null until setOnMyItemClickLisenter is called; the click handler checks for null before
     * forwarding.
     */
    OnMyItemClickLisenter onMyItemClickLisenter;

    @Override
    protected void convert(BaseViewHolder helper, SpacalTypeData item) {

        helper.setText(R.id.item_tv, "" + item.dict_name);

        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        // A new adapter and layout manager on each bind keep nested grids from sharing data or
        // click state between groups.
        TypeAdapter typeAdapter = new TypeAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        GlideTools.dip2px(10.0F);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position belongs to the nested adapter, so the TypeData is looked up in that
                // adapter's own data, not in this adapter's groups.
                TypeData typeData = (TypeData) adapter.getData().get(position);
                if (onMyItemClickLisenter != null) {
                    onMyItemClickLisenter.onItemClick(typeData);
                }
            }
        });
        // Fills the nested grid with this group's children after the click listener is attached.
        typeAdapter.replaceData(item.next_list);
    }

    public void setOnMyItemClickLisenter(OnMyItemClickLisenter onMyItemClickLisenter) {
        this.onMyItemClickLisenter = onMyItemClickLisenter;
    }

    /**
     * Callback for the child type tapped inside any group's grid.
     */
    public interface OnMyItemClickLisenter {
        public void onItemClick(TypeData data);
    }
}
