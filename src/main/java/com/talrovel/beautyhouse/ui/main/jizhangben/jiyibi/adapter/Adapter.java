/*
 * Binds each JiYiBiTypeData item to the item_jiyibi layout, showing its dict_name and marking the
 * row's container as selected when isCheck is set.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;

public class Adapter extends BaseQuickAdapter<JiYiBiTypeData, BaseViewHolder> {

    public Adapter() {
        super(R.layout.item_jiyibi);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiYiBiTypeData item) {
        // Prefixing an empty string turns a null dict_name into the text "null".
        helper.setText(R.id.caidan_name, "" + item.dict_name);
        ImageView caidan_iv = helper.getView(R.id.caidan_iv);
        LinearLayout linearlayout_ll = helper.getView(R.id.linearlayout_ll);
        // Both branches are needed because recycled rows would otherwise keep an earlier item's
        // selected state.
        if (item.isCheck) {
            linearlayout_ll.setSelected(true);
        } else {
            linearlayout_ll.setSelected(false);
        }
    }
}
