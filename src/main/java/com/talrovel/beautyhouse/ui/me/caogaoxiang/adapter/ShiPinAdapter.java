/*
 * Binds each VideoBean to an item_caogaoxiang_shipin row, setting the title text, a cover image
 * and a circular avatar from the bean's public fields. No click handling is attached.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.bean.VideoBean;
import com.privarex.library.base.utils.GlideTools;

public class ShiPinAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    public ShiPinAdapter() {
        super(R.layout.item_caogaoxiang_shipin);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.item_title_tv,item.title);
        ImageView imageView = helper.getView(R.id.item_iv);
        // Both loads take their context from the ImageView itself rather than from mContext.
        GlideTools.loadImg(imageView.getContext(),item.cover_img,imageView);

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(),item.avatar,item_head_iv);
    }
}
