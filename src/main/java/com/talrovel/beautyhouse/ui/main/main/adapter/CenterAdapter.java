/*
 * Binds special entries into R.layout.item_maincenter rows. The only content of each row is the
 * entry's cover_img, loaded with rounded corners through GlideTools.
 */
package com.talrovel.beautyhouse.ui.main.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.main.bean.MainIndexSpecialBean;
import com.privarex.library.base.utils.GlideTools;

public class CenterAdapter extends BaseQuickAdapter<MainIndexSpecialBean, BaseViewHolder> {
    public CenterAdapter() {
        super(R.layout.item_maincenter);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainIndexSpecialBean item) {

        ImageView imageView = helper.getView(R.id.item_iv);

        // Uses the GlideTools overload that takes no explicit width and height.
        GlideTools.loadBorderRadiusImg(imageView.getContext(), item.cover_img, imageView);

    }
}
