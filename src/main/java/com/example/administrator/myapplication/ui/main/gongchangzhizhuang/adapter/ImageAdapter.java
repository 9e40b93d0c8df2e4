/*
 * Shows a list of strings as rows of item_singerfull_img, passing each string and the row's
 * item_iv ImageView to GlideTools.loadImg.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.privarex.library.base.utils.GlideTools;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_singerfull_img);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        // The context comes from the row's ImageView, so the adapter keeps no Context of its own.
        GlideTools.loadImg(imageView.getContext(), item,imageView);
    }
}
