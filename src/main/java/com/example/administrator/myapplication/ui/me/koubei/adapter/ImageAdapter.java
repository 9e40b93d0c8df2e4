/*
 * Binds a list of image URL strings to item_koubei_img rows, loading each URL into the roundediv
 * view through GlideTools.loadBorderRadiusImg; KouBeiAdapter creates one per review to show that
 * review's pictures.
 */
package com.example.administrator.myapplication.ui.me.koubei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.privarex.library.base.utils.GlideTools;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_koubei_img);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView roundedImageView = helper.getView(R.id.roundediv);
        GlideTools.loadBorderRadiusImg(mContext, item, roundedImageView);
    }
}
