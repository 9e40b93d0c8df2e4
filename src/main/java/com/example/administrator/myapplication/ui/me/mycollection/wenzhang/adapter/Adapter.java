/*
 * Adapts ListBean items to item_zhuangxiuzhinan rows. The cover image goes into item_iv through
 * GlideTools.loadBorderRadiusImg, and the type, title, read count and collect count go into four
 * text views.
 */
package com.example.administrator.myapplication.ui.me.mycollection.wenzhang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;

public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public Adapter() {
        super(R.layout.item_zhuangxiuzhinan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        ImageView iv = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(mContext, item.getCover_images(), iv);
        // Appending "" makes each value a String, so a number shows as digits instead of being
        // taken as a resource id, and a null shows as the text null.
        helper.setText(R.id.item_type_tv, item.getType() + "");
        helper.setText(R.id.item_title_tv, item.getTitle() + "");
        helper.setText(R.id.item_read_num_tv, item.getRead_num() + "");
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() + "");
    }
}
