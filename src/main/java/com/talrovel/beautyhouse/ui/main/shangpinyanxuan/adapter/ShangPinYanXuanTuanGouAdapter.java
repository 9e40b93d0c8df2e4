/*
 * Binds each ShangPinTuanGouBean.DataBean into item_tuangou: a cropped image with rounded corners,
 * title, brand behind a fixed label, dateline, the sign-up count followed by fixed text, and the
 * address. Taps on add_btn go to the host as child clicks.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinTuanGouBean;
import com.privarex.library.base.utils.GlideTools;

public class ShangPinYanXuanTuanGouAdapter extends BaseQuickAdapter<ShangPinTuanGouBean.DataBean, BaseViewHolder> {

    public ShangPinYanXuanTuanGouAdapter(){
        super(R.layout.item_tuangou);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPinTuanGouBean.DataBean item) {
        ImageView item_iv = (ImageView) helper.getView(R.id.item_iv);
        // CENTER_CROP scales the image to fill the view and crops whatever overflows.
        item_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.getImg(), item_iv);
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.item_product_brand_tv, "商品品牌：" + item.getProduct_brand());
        helper.setText(R.id.item_dateline_tv, "" + item.getDateline());
        helper.setText(R.id.item_group_count_tv, item.getNumber() + "人报名参加");
        // Unlike the other fields, the address is passed straight through without string
        // concatenation.
        helper.setText(R.id.tv_address, item.getAddress());
        // Registers add_btn so the host's item-child-click listener receives its taps with the row
        // position.
        helper.addOnClickListener(R.id.add_btn);
    }
}
