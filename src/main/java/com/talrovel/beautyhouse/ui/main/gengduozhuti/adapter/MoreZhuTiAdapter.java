/*
 * Adapter for the topic list that binds each MoreZhuTiData row to item_morezhuti. It shows only
 * the cover image, loaded with rounded corners, into item_iv.
 */
package com.talrovel.beautyhouse.ui.main.gengduozhuti.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.gengduozhuti.bean.MoreZhuTiData;
import com.privarex.library.base.utils.GlideTools;

public class MoreZhuTiAdapter extends BaseQuickAdapter<MoreZhuTiData, BaseViewHolder> {

    public MoreZhuTiAdapter(){
        super(R.layout.item_morezhuti);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreZhuTiData item) {
        ImageView imageView=helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(imageView.getContext(),item.cover_img,imageView);
    }
}
