/*
 * Binds JiYiBiTypeData items to the item_pop_meituku layout as one text view whose selected state
 * follows isCheck, logging the flag on each bind.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.privarex.library.base.utils.CL;

public class TypeAdapter extends BaseQuickAdapter<JiYiBiTypeData, BaseViewHolder> {
    private String TAG = TypeAdapter.class.getSimpleName();

    public TypeAdapter() {
        super(R.layout.item_pop_meituku);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiYiBiTypeData item) {
        TextView item_tv = (TextView) helper.getView(R.id.item_tv);
        // Appending an empty string turns a null dict_name into the text "null".
        item_tv.setText(item.dict_name + "");
        CL.e(TAG, "当前类别:" + item.isCheck);
        // Setting both states resets views that are recycled from other items.
        if (item.isCheck) {
            item_tv.setSelected(true);
        } else {
            item_tv.setSelected(false);
        }
    }
}
