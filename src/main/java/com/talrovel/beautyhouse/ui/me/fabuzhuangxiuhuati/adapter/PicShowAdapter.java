/*
 * Binds PicBean items to image rows. An item whose filePath is exactly "camera" shows a bundled
 * camera icon, and any other path is loaded as a rounded-border image. Taps and long presses on
 * the image go to the adapter's child listeners.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

public class PicShowAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {

    public PicShowAdapter() {
        super(R.layout.item_sigin_iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        // equals is called on filePath, so every item needs a non-null path.
        if(item.filePath.equals("camera")){
            Glide.with(item_iv.getContext()).load(R.mipmap.jiyibi_camera).into(item_iv);
        }else {
            GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.filePath, item_iv);
        }
        helper.addOnClickListener(R.id.item_iv);
        helper.addOnLongClickListener(R.id.item_iv);
    }
}
