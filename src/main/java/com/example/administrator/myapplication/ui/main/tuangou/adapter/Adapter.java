/*
 * Binds each ListBean to an item_tuangou row. The image loads with rounded top corners and the
 * text views are filled from the bean. The add button is registered so its clicks reach the
 * adapter's child-click listener.
 */
package com.example.administrator.myapplication.ui.main.tuangou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.tuangou.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;

public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public Adapter() {
        super(R.layout.item_tuangou);
    }


    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {

        ImageView view= helper.getView(R.id.item_iv);
        GlideTools.loadLeftTopAndRightTopRadiusImg(view.getContext(), item.getImg(), view, 5);

        // Prefixing with "" turns a null field into the text "null" instead of throwing. The group
        // count prints as a number followed by a fixed suffix.
        helper.setText(R.id.item_title_tv,""+item.getTitle());
        helper.setText(R.id.item_product_brand_tv,""+item.getProduct_brand());
        helper.setText(R.id.item_dateline_tv,""+item.getDateline());
        helper.setText(R.id.item_group_count_tv,""+item.getGroup_count()+"人报名参加");
        helper.addOnClickListener(R.id.add_btn);
    }
}
