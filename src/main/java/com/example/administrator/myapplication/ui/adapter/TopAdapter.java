/*
 * Binds each TopBean to a designer_tab_item row: the city goes into item_title_tv, and isClick
 * drives the selected state of item_ll.
 */
package com.example.administrator.myapplication.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;

public class TopAdapter extends BaseQuickAdapter<TopBean,BaseViewHolder> {
    public TopAdapter(){
        super(R.layout.designer_tab_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, TopBean item) {
        TextView textView = helper.getView(R.id.item_title_tv);

        textView.setText(item.city);
        RelativeLayout linearLayout = helper.getView(R.id.item_ll);

        // Both branches set the state on every bind, because a recycled row would otherwise keep
        // the selection of the item it showed before.
        if (item.isClick){
            linearLayout.setSelected(true);
        }else{
            linearLayout.setSelected(false);
        }

    }
}
