/*
 * Grid adapter that draws one image slot per PicBean. The entry whose path is "camera" shows a
 * camera icon and hides the delete label, while any other entry loads its file through GlideTools
 * and shows the label. The image and delete label are registered for child clicks on every item,
 * so a listener on this adapter receives taps on either.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

public class PicShowAdapter02 extends BaseQuickAdapter<PicBean, com.chad.library.adapter.base.BaseViewHolder> {

    public PicShowAdapter02() {
        super(R.layout.item_sigin_iv02);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {

        ImageView item_iv = helper.getView(R.id.item_iv);

        if (item.filePath.equals("camera")) {

            helper.addOnClickListener(R.id.item_iv);
            Glide.with(item_iv.getContext())
                    .load(R.mipmap.jiyibi_camera)
                    .into(item_iv);
            helper.getView(R.id.item_delete_tv).setVisibility(View.GONE);

        } else {
            // Only real images register for long clicks.
            helper.addOnLongClickListener(R.id.item_iv);
            GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.filePath, item_iv);
            helper.getView(R.id.item_delete_tv).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.item_delete_tv);
        helper.addOnClickListener(R.id.item_iv);

    }


}
