/*
 * Shows each string in the list as an image URL. Each row inflates one image layout, and
 * GlideTools loads the URL into its ImageView.
 */
package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.adapter;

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
        ImageView item_iv = helper.getView(R.id.item_iv);
        // The ImageView's own context is passed, so loading needs nothing from the adapter's
        // owner.
        GlideTools.loadImg(item_iv.getContext(), item, item_iv);
    }
}
