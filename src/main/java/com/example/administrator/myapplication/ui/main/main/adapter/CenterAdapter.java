/*
 * Shows each MainIndexSpecialBean as a single image with rounded corners in the item_maincenter
 * layout. GlideTools loads the image from cover_img into item_iv, and the bean's other fields are
 * not shown.
 */
package com.example.administrator.myapplication.ui.main.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.main.bean.MainIndexSpecialBean;
import com.privarex.library.base.utils.GlideTools;

public class CenterAdapter extends BaseQuickAdapter<MainIndexSpecialBean, BaseViewHolder> {


    public CenterAdapter() {
        super(R.layout.item_maincenter);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainIndexSpecialBean item) {
        ImageView view = holder.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(
                view.getContext(),
                item.cover_img,view
        );
    }
}
