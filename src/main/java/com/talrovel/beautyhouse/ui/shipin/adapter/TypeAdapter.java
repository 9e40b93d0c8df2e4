/*
 * Renders each category as a text cell whose selected state follows the item's check flag. Taps on
 * the cell are reported through the item-child click listener.
 */
package com.talrovel.beautyhouse.ui.shipin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;

public class TypeAdapter extends BaseQuickAdapter<TypeData, BaseViewHolder> {
    private String TAG=TypeAdapter.class.getSimpleName();
    public TypeAdapter() {
        super(R.layout.item_pop_meituku);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeData item) {
        helper.setText(R.id.item_tv, item.getDict_name());
        TextView textView = helper.getView(R.id.item_tv);
        textView.setText(item.getDict_name() + "");
        // Selection is set in both branches, so a recycled cell never keeps the previous item's
        // highlighted state.
        if(item.isCheck()){
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }
        helper.addOnClickListener(R.id.item_tv);
    }
}
