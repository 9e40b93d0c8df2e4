/*
 * Renders each ListBean as one item_zhuangxiuzhinan row, showing the cover image plus the type,
 * title, read count and collect count as text.
 */
package com.talrovel.beautyhouse.ui.me.mycollection.wenzhang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;

public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public Adapter() {
        super(R.layout.item_zhuangxiuzhinan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(mContext, item.getCover_images(), imageView);
        // Appending an empty string turns each value into text, so a count of 12 shows as "12"
        // instead of picking setText's int overload, which treats the number as a string resource
        // id; a null value shows as "null".
        helper.setText(R.id.item_type_tv, item.getType() + "");
        helper.setText(R.id.item_title_tv, item.getTitle() + "");
        helper.setText(R.id.item_read_num_tv, item.getRead_num() + "");
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() + "");
    }
}
