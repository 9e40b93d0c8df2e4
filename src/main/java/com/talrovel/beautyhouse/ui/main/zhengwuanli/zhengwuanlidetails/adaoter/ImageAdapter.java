/*
 * Shows one Info image per item_singerfull_img row by loading its imgUrl into the row's ImageView
 * through GlideTools. No other Info field is read.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.adaoter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.Info;
import com.privarex.library.base.utils.GlideTools;

public class ImageAdapter extends BaseQuickAdapter<Info, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_singerfull_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, Info item) {
        ImageView imageView=helper.getView(R.id.item_iv);
        GlideTools.loadImg(imageView.getContext(),item.getImgUrl(),imageView);
    }
}
