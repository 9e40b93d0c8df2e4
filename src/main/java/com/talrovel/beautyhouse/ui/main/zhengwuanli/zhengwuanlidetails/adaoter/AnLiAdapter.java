/*
 * Binds each More_case entry to an item_zhengwuanli row. The cover image and a circular avatar are
 * loaded through GlideTools, and the title, the four counts and the acreage are written as text.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.adaoter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.More_case;
import com.privarex.library.base.utils.GlideTools;

public class AnLiAdapter extends BaseQuickAdapter<More_case, BaseViewHolder> {
    public AnLiAdapter() {
        super(R.layout.item_zhengwuanli);
    }

    @Override
    protected void convert(BaseViewHolder helper, More_case item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getCover_img(), item_iv);
        // Appending "" turns every value into text, so a null field shows as the word null.
        helper.setText(R.id.item_tv, item.getTitle() + "");
        helper.setText(R.id.collect_num_tv, item.getCollect_num() + "");
        helper.setText(R.id.comment_num_tv, item.getComment_num() + "");
        helper.setText(R.id.read_num_tv, item.getRead_num() + "");
        helper.setText(R.id.up_num_tv, item.getUp_num() + "");
        helper.setText(R.id.item_acreage_tv, item.getAcreage() + "");

        ImageView headImg = helper.getView(R.id.item_head_iv);
        // The avatar goes through the circle loader, unlike the square cover loaded above.
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(), headImg);
    }
}
