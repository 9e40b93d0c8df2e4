/*
 * Binds each TuanGouResponse.DataBean entry to an item_tuangou row. The image is loaded with
 * rounded corners through GlideTools, five text views are filled from the entry, and the add
 * button is wired so that its taps reach the adapter's child-click listener.
 */
package com.talrovel.beautyhouse.ui.main.tuangou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.tuangou.bean.TuanGouResponse;
import com.privarex.library.base.utils.GlideTools;

public class Adapter extends BaseQuickAdapter<TuanGouResponse.DataBean, BaseViewHolder> {

    public Adapter() {
        super(R.layout.item_tuangou);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuanGouResponse.DataBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.getImg(), item_iv);

        // Concatenating with an empty string shows a null title as the text null instead of
        // passing null to the view.
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.item_product_brand_tv, "商品品牌：" + item.getProduct_brand());
        helper.setText(R.id.item_dateline_tv, "" + item.getDateline());
        helper.setText(R.id.item_group_count_tv, item.getCt_num() + "人报名参加");
        helper.setText(R.id.tv_address, item.getAddress());


        helper.addOnClickListener(R.id.add_btn);
    }
}
