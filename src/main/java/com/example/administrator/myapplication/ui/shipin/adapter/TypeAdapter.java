/*
 * Shows each TypeData's dict_name in the item_pop_meituku label and mirrors its check flag as the
 * label's selected state. A tap on the label is reported through the adapter's child-click
 * listener.
 */
package com.example.administrator.myapplication.ui.shipin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;

public class TypeAdapter extends BaseQuickAdapter<TypeData, BaseViewHolder> {
    private String TAG = TypeAdapter.class.getSimpleName();
    public TypeAdapter() {
        super(R.layout.item_pop_meituku);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeData item) {
        //标签
        helper.setText(R.id.item_tv,item.getDict_name());
        TextView itemTV = helper.getView(R.id.item_tv);
        // Appending "" makes a null name display as the text "null".
        itemTV.setText(item.getDict_name()+"");
        if (item.isCheck()){
            itemTV.setSelected(true);
        }else {
            itemTV.setSelected(false);
        }
        // Registers the label for child clicks, so the host's setOnItemChildClickListener receives
        // the tapped position.
        helper.addOnClickListener(R.id.item_tv);
    }
}
