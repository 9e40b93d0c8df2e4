/*
 * Binds each Whole_house_list item into an item_designerdetails_anli row. The cover image and a
 * circular avatar are loaded through GlideTools, and the title, counts and acreage are written as
 * text.
 */
package com.example.administrator.myapplication.ui.designer.designerdetails.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.designer.designerdetails.bean.Whole_house_list;
import com.privarex.library.base.utils.GlideTools;

public class AnLiAdapter extends BaseQuickAdapter<Whole_house_list, BaseViewHolder> {
    public AnLiAdapter() {
        super(R.layout.item_designerdetails_anli);

    }

    @Override
    protected void convert(BaseViewHolder helper, Whole_house_list item) {
        ImageView item_iv=  helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getCover_img(), item_iv);
        // Prefixing with an empty string turns each value into a String, so null or numeric fields
        // still reach setText as text, with null shown as the word null.
        helper.setText(R.id.item_tv,""+item.getTitle());
        helper.setText(R.id.collect_num_tv,""+item.getCollect_num());
        helper.setText(R.id.comment_num_tv,""+item.getComment_num());
        helper.setText(R.id.read_num_tv,""+item.getRead_num());
        helper.setText(R.id.up_num_tv,""+item.getUp_num());
        helper.setText(R.id.item_acreage_tv,""+item.getAcreage());
        ImageView head_iv=  helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(),item.getAvatar(),head_iv);
    }
}
