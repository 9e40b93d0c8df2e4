/*
 * Binds each VideoBean into an item_caogaoxiang_shipin row, filling the title and loading the
 * cover image and a circular avatar from the bean's fields. No click handling is set up.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.caogaoxiang.bean.VideoBean;
import com.privarex.library.base.utils.GlideTools;

public class ShiPinAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {


    public ShiPinAdapter() {
        super(R.layout.item_caogaoxiang_shipin);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.item_title_tv,item.title);

        ImageView iv = helper.getView(R.id.item_iv);
        // The Glide helpers take the context from the image view itself rather than from the
        // adapter.
        GlideTools.loadImg(iv.getContext(),item.cover_img,iv);

        ImageView head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(),item.avatar,head_iv);
    }
}
