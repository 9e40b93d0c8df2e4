/*
 * Shows each TypeData's dict_name in an item_pop_meituku row and sets the text view's selected
 * state from the item's check flag, logging that flag on every bind. The check flag is only read
 * here; this adapter never changes it.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.TypeData;
import com.privarex.library.base.utils.CL;

public class TypeAdapter extends BaseQuickAdapter<TypeData, BaseViewHolder> {
    private String TAG = TypeAdapter.class.getSimpleName();

    public TypeAdapter() {
        super(R.layout.item_pop_meituku);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeData item) {
        helper.setText(R.id.item_tv, item.getDict_name());
        TextView textView = helper.getView(R.id.item_tv);
        textView.setText(item.getDict_name() + "");
        CL.e(TAG,"当前类别:"+item.isCheck());
        // Both branches are needed because recycled views keep the selected state of the item they
        // showed before.
        if (item.isCheck()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }


}
