/*
 * Fills each item_sigin_iv row from a cover image entry by loading its path into item_iv with
 * rounded corners, then registers item_iv for click and long-click.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean.Data;
import com.privarex.library.base.utils.GlideTools;

public class PicShowAdapter extends BaseQuickAdapter<Data.Cover_Img_ArrBean, BaseViewHolder> {
    public PicShowAdapter() {
        super(R.layout.item_sigin_iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data.Cover_Img_ArrBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.getPath(), item_iv);
        // Registered child clicks and long-clicks are passed on to the adapter's item-child
        // listeners, which the host sets up.
        helper.addOnClickListener(R.id.item_iv);
        helper.addOnLongClickListener(R.id.item_iv);
    }
}
