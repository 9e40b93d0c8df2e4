/*
 * Binds gallery images into item_singer_img cells with rounded corners, and reports taps on the
 * image through the base adapter's child-click listener.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.Gallery_list;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class ImageAdapter extends BaseQuickAdapter<Gallery_list, BaseViewHolder> {

    public ImageAdapter(){
        super(R.layout.item_singer_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gallery_list item) {
        ImageView imageView=helper.getView(R.id.item_img);
        GlideTools.loadBorderRadiusImg(imageView.getContext(),item.getImgUrl(),imageView);
        CL.e(TAG,"helper.getAdapterPosition()==="+helper.getAdapterPosition());
        // Only the row at adapter position 7, the eighth, shows item_tv. Every other row hides it
        // with GONE, which is also needed because recycled rows keep their earlier visibility.
        if(helper.getAdapterPosition()==7){
            helper.getView(R.id.item_tv).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.item_tv).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.item_img);

    }
}
