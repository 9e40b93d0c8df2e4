/*
 * Binds each selected TypeData to a row that shows its dict_name, and registers the row's cancel
 * text as a child click target for the adapter's item-child click listener.
 */
package com.example.administrator.myapplication.ui.me.jingyanvideo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;

public class SelectAdapter extends BaseQuickAdapter<TypeData,BaseViewHolder>{
    public SelectAdapter() {
        super(R.layout.item_meitu_selecttype);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeData item) {
        helper.setText(R.id.item_tv,""+item.getDict_name());
        helper.addOnClickListener(R.id.item_cancel_tv);
    }
}
