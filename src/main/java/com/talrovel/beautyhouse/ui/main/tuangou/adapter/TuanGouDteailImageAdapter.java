/*
 * Shows one cover image of a TuanGou detail in each item_tuangou_detial_image row, loading the
 * CoverImgBean's path into that row's image view.
 */
package com.talrovel.beautyhouse.ui.main.tuangou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.tuangou.tuangoudetails.bean.TuanGouDetailsResponse;
import com.privarex.library.base.utils.GlideTools;

public class TuanGouDteailImageAdapter extends BaseQuickAdapter<TuanGouDetailsResponse.DataBean.CoverImgBean, BaseViewHolder> {

    public TuanGouDteailImageAdapter() {
        super(R.layout.item_tuangou_detial_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuanGouDetailsResponse.DataBean.CoverImgBean item) {
        // The same iv_image view supplies both the Glide context and the cast ImageView target,
        // and the path is passed on unchanged.
        GlideTools.loadImg(helper.getView(R.id.iv_image).getContext(), item.getPath(), (ImageView) helper.getView(R.id.iv_image));
    }
}
