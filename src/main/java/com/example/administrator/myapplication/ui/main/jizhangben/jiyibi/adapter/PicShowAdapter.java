/*
 * Shows the picture list that commit later uploads. An entry whose filePath is camera becomes a
 * camera icon that reports clicks. Any other entry loads its file with rounded corners and reports
 * long clicks.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.view.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

public class PicShowAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {

    public PicShowAdapter() {
        super(R.layout.item_sigin_iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PicBean item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        // filePath must be non-null, since equals is called on it directly.
        if (item.filePath.equals("camera")) {
            helper.addOnClickListener(R.id.item_iv);
            Glide.with(imageView.getContext()).load(R.mipmap.jiyibi_camera).into(imageView);
        } else {
            // Only real pictures get the long-click hook; the camera tile gets a plain click
            // instead.
            helper.addOnLongClickListener(R.id.item_iv);
            GlideTools.loadBorderRadiusImg(imageView.getContext(), item.filePath, imageView);
        }
    }
}
