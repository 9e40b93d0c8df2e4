/*
 * Shows picture thumbnails where an entry whose filePath is "camera" stands for an add-photo tile.
 * Only that tile reports taps, and real pictures report long presses, both through the adapter's
 * item-child listeners.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

public class PicShowAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {
    public PicShowAdapter() {
        super(R.layout.item_sigin_iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        // filePath must not be null, since equals is called on it.
        if (item.filePath.equals("camera")) {
            helper.addOnClickListener(R.id.item_iv);
            Glide.with(item_iv.getContext())
                    .load(R.mipmap.jiyibi_camera)
                    .into(item_iv);
        } else {
            helper.addOnLongClickListener(R.id.item_iv);
            // Real entries load their filePath through GlideTools instead of the plain Glide call
            // used for the camera tile.
            GlideTools.loadBorderRadiusImg(item_iv.getContext(),item.filePath,item_iv);
        }
    }
}
