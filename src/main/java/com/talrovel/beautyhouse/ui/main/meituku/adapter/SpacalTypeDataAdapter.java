/*
 * Shows each space type group as a title above a three-column grid of its sub-types from
 * next_list, drawn by a new TypeAdapter on each bind. A tap on a sub-type is forwarded as its
 * TypeData to the listener set with setOnMyItemClickLisenter. If no listener is set, the tap is
 * ignored.
 */
package com.talrovel.beautyhouse.ui.main.meituku.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.meituku.bean.SpacalTypeData;
import com.talrovel.beautyhouse.ui.main.meituku.bean.TypeData;
import com.privarex.library.base.utils.GlideTools;

public class SpacalTypeDataAdapter extends BaseQuickAdapter<SpacalTypeData, BaseViewHolder> {
    public SpacalTypeDataAdapter() {
        super(R.layout.item_meituku_spacal);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpacalTypeData item) {
        helper.setText(R.id.item_tv, ""+item.dict_name);
        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        TypeAdapter adapter = new TypeAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        GlideTools.dip2px(10);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the inner adapter's data, which replaceData below fills with
                // next_list, so the position maps to the tapped sub-type.
                TypeData data = (TypeData) adapter.getData().get(position);
                if(onMyItemClickLisenter!=null){
                    onMyItemClickLisenter.onItemClick(data);
                }
            }
        });

        adapter.replaceData(item.next_list);
    }

    OnMyItemClickLisenter onMyItemClickLisenter;

    public void setOnMyItemClickLisenter(OnMyItemClickLisenter onMyItemClickLisenter) {
        this.onMyItemClickLisenter = onMyItemClickLisenter;
    }

    public interface OnMyItemClickLisenter{
        public void onItemClick(TypeData data);
    }

}
