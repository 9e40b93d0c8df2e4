/*
 * Renders category items into item_pop_meituku as text and highlights those whose isCheck is set.
 * It binds the same JiYiBiTypeData as Adapter but selects the TextView itself rather than a
 * container.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.privarex.library.base.utils.CL;

public class TypeAdapter extends BaseQuickAdapter<JiYiBiTypeData, BaseViewHolder> {

    public TypeAdapter() {
        super(R.layout.item_pop_meituku);
    }
    private String TAG = TypeAdapter.class.getSimpleName();

    @Override
    protected void convert(BaseViewHolder helper,  JiYiBiTypeData item) {
        TextView item_tv = (TextView) helper.getView(R.id.item_tv);
        // A null dict_name is shown as the text null.
        item_tv.setText(item.dict_name + "");
        CL.e(TAG, "当前类别:" + item.isCheck);
        // Selection is reset on every bind so a reused view never keeps an earlier item's
        // highlight.
        if (item.isCheck) {
            item_tv.setSelected(true);
        } else {
            item_tv.setSelected(false);
        }
    }
}
