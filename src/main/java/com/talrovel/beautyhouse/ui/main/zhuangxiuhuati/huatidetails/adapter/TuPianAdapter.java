/*
 * Shows a list of image URL strings, each loaded by GlideTools into the row's ImageView with
 * rounded corners.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.privarex.library.base.utils.GlideTools;

public class TuPianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TuPianAdapter() {
        super(R.layout.item_huatidetails_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv = helper.getView(R.id.item_iv);
        // The string is passed to the loader unchanged; nothing checks it for null or empty before
        // the load.
        GlideTools.loadBorderRadiusImg(iv.getContext(), item, iv);
    }
}
