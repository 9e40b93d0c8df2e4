/*
 * Recycler adapter that inflates item_morezhuti for each entry and shows only the entry's cover
 * image, loaded with rounded corners. Its data is supplied from outside, for example through
 * replaceData.
 */
package com.example.administrator.myapplication.ui.main.gengduozhuti.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.gengduozhuti.bean.MoreZhuTiData;
import com.privarex.library.base.utils.GlideTools;

public class MoreZhuTiAdapter  extends BaseQuickAdapter<MoreZhuTiData, BaseViewHolder> {

    public MoreZhuTiAdapter() {
        super(R.layout.item_morezhuti);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreZhuTiData item) {
        ImageView imageView=helper.getView(R.id.item_iv);
        // Only cover_img is bound to the row. The entry's type is read elsewhere, by the screen's
        // click handler, to pick a destination.
        GlideTools.loadBorderRadiusImg(imageView.getContext(), item.cover_img,imageView);
    }
}
