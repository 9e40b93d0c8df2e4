/*
 * Binds each category item to item_jiyibi, showing its dict_name and marking the row container
 * selected when isCheck is set.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;

public class Adapter extends BaseQuickAdapter<JiYiBiTypeData, BaseViewHolder> {

    public Adapter() {
        super(R.layout.item_jiyibi);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JiYiBiTypeData item) {
        // A null dict_name shows as the text null rather than throwing.
        helper.setText(R.id.caidan_name, item.dict_name + "");
        ImageView caidan_iv = (ImageView) helper.getView(R.id.caidan_iv);
        LinearLayout linearlayout_ll = (LinearLayout) helper.getView(R.id.linearlayout_ll);
        // Both branches set the selected state because row views are reused; without the false
        // branch a recycled row would stay highlighted from an earlier item.
        if (item.isCheck) {
             linearlayout_ll.setSelected(true);

        } else {
            linearlayout_ll.setSelected(false);
        }
    }
}
