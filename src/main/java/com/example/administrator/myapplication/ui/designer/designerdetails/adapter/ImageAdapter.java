/*
 * Displays Gallery_list items as rounded-corner images in item_singer_img rows. The item_tv label
 * appears only at one fixed position, and item_img clicks are registered for the adapter's
 * child-click listener.
 */
package com.example.administrator.myapplication.ui.designer.designerdetails.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.designer.designerdetails.bean.Gallery_list;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class ImageAdapter extends BaseQuickAdapter<Gallery_list, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_singer_img);

    }

    @Override
    protected void convert(BaseViewHolder helper, Gallery_list item) {
        ImageView imageView = helper.getView(R.id.item_img);
        GlideTools.loadBorderRadiusImg(imageView.getContext(), item.getImgUrl(),imageView);
        CL.e(TAG,"helper.getAdapterPosition()==="+helper.getAdapterPosition());
        // Only adapter position 7, the eighth row, shows item_tv; the else branch hides it again,
        // which matters because recycled holders keep whatever visibility they last had.
        if(helper.getAdapterPosition()==7){
              helper.getView(R.id.item_tv).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.item_tv).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.item_img);
    }
}
