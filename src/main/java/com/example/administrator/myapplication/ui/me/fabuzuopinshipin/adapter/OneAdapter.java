/*
 * Shows each TypeData as a selectable option row with its dict name. The row's selected state
 * follows isCheck, and clicks on the row are reported to the owning screen as child clicks.
 */
package com.example.administrator.myapplication.ui.me.fabuzuopinshipin.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;

public class OneAdapter extends BaseQuickAdapter<TypeData,BaseViewHolder> {

    public OneAdapter() {
        super(R.layout.item_my_changestate);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeData item) {
        LinearLayout linearLayout=helper.getView(R.id.linearlayout_ll);
        helper.setText(R.id.item_tv, "" + item.getDict_name());
        helper.addOnClickListener(R.id.linearlayout_ll);
        // Selected is set in both branches so that a recycled row does not keep the previous
        // item's state.
        if (item.isCheck()) {
            linearLayout.setSelected(true);
        }else {
            linearLayout.setSelected(false);
        }
    }
}
