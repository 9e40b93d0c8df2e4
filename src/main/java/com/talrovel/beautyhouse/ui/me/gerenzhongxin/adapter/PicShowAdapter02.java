/*
 * Fills each item_sigin_iv row from an honor image entry, loading its path into item_iv with
 * rounded corners. It uses the same row layout as the cover image adapter.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean.Data;
import com.privarex.library.base.utils.GlideTools;

public class PicShowAdapter02 extends BaseQuickAdapter<Data.Honor_Img_ArrBean, BaseViewHolder> {
    public PicShowAdapter02() {
        super(R.layout.item_sigin_iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data.Honor_Img_ArrBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.getPath(), item_iv);
        // Both the click and the long-click on item_iv go to the adapter's item-child listeners,
        // so the host can act on a tap or a long press of an image.
        helper.addOnClickListener(R.id.item_iv);
        helper.addOnLongClickListener(R.id.item_iv);
    }
}
