/*
 * Binds a TypeData into a single text cell and mirrors its isCheck flag into the TextView's
 * selected state.
 */
package com.example.administrator.myapplication.ui.main.meituku.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.meituku.bean.TypeData;
import com.privarex.library.base.utils.CL;

public class TypeAdapter extends BaseQuickAdapter<TypeData, BaseViewHolder> {
    public TypeAdapter() {
        super(R.layout.item_pop_meituku);
    }

    private String TAG = TypeAdapter.class.getSimpleName();

    @Override
    protected void convert(BaseViewHolder helper, TypeData item) {
        helper.setText(R.id.item_tv, item.getDict_name());
        TextView textView = helper.getView(R.id.item_tv);
        // The "" + prefix turns a null name into the text "null".
        textView.setText("" + item.getDict_name());
        CL.e(TAG, "当前类别:" + item.isCheck());
        // Both branches set the state explicitly, so a reused view never keeps the previous row's
        // selection.
        if (item.isCheck()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
