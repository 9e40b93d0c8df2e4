/*
 * Shows a list of image strings, one item layout per string, and loads each one through
 * GlideTools.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.privarex.library.base.utils.GlideTools;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_singerfull_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        // The context comes from the image view itself, so the adapter needs no context of its
        // own.
        GlideTools.loadImg(imageView.getContext(), item, imageView);
    }
}
