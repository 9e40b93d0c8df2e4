/*
 * Binds TopBean items to tab cells, showing the city text and setting item_ll's selected state
 * from isClick. Both branches set the state explicitly, because a recycled cell would otherwise
 * keep the previous tab's selection.
 */
package com.talrovel.beautyhouse.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;

public class TopAdapter extends BaseQuickAdapter<TopBean, BaseViewHolder> {

    public TopAdapter() {
        super(R.layout.designer_tab_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopBean item) {
        TextView tabText = (TextView)helper.getView(R.id.item_title_tv);
        tabText.setText(item.city);
        RelativeLayout linearLayout =(RelativeLayout) helper.getView(R.id.item_ll);
        if(item.isClick ==true){
            linearLayout.setSelected(true);
        }else {
            linearLayout.setSelected(false);
        }
    }
}
