/*
 * Binds whole-house case items (Whole_house_list) into item_designerdetails_anli rows. Each row
 * gets a cover image, a title, collect, comment, read and up counts, acreage and a circular
 * avatar.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.Whole_house_list;
import com.privarex.library.base.utils.GlideTools;

public class AnLiAdapter extends BaseQuickAdapter<Whole_house_list,BaseViewHolder>{

    public AnLiAdapter() {
        super(R.layout.item_designerdetails_anli);
    }

    @Override
    protected void convert(BaseViewHolder helper, Whole_house_list item) {

        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(),item.getCover_img(),item_iv);

        // Each value is prefixed with "" so numbers become text; a null title or acreage shows as
        // "null" instead of throwing.
        helper.setText(R.id.item_tv,""+item.getTitle())
                .setText(R.id.collect_num_tv,""+item.getCollect_num())
                .setText(R.id.comment_num_tv,""+item.getComment_num())
                .setText(R.id.read_num_tv,""+item.getRead_num())
                .setText(R.id.up_num_tv,""+item.getUp_num())
                .setText(R.id.item_acreage_tv,""+item.getAcreage())
        ;
        // The avatar goes through loadCircleImg while the cover uses plain loadImg.
        ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(),item.getAvatar(),headImg);
    }
}
