/*
 * Binds each review image entry to a row of the item_koubei_img layout, passing the entry's path
 * to GlideTools, which loads it into the roundediv view with rounded corners; the row's context
 * comes from the adapter's mContext.
 */
package com.talrovel.beautyhouse.ui.me.koubei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.wodekoubei.bean.MyKouBeiBean;
import com.privarex.library.base.utils.GlideTools;

public class ImageAdapter extends BaseQuickAdapter<MyKouBeiBean.DataBean.ImgsBean, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_koubei_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKouBeiBean.DataBean.ImgsBean item) {
        ImageView roundediv = helper.getView(R.id.roundediv);
        GlideTools.loadBorderRadiusImg(mContext,item.getPath(), roundediv);
    }
}
