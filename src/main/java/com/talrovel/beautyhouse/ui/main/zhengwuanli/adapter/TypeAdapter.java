/*
 * Lists TypeData choices in item_pop_meituku rows and marks each text view as selected when the
 * item's check flag is true, so the layout's selected-state styling follows that flag.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.TypeData;
import com.privarex.library.base.utils.CL;

public class TypeAdapter extends BaseQuickAdapter<TypeData, BaseViewHolder> {
    private String TAG=TypeAdapter.class.getSimpleName();
    public TypeAdapter() {
        super(R.layout.item_pop_meituku);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeData item) {

        helper.setText(R.id.item_tv,item.getDict_name());
        TextView textView = helper.getView(R.id.item_tv);
        textView.setText(""+item.getDict_name());
        // Logs each item's check flag on every bind.
        CL.e(TAG,"当前类别:"+item.isCheck());
        // Both branches are set because a recycled view would otherwise keep its earlier selected
        // state.
        if(item.isCheck()){
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }

    }
}
