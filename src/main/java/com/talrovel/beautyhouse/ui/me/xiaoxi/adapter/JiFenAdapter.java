/*
 * Binds each JiFenData.DataBean to an item_jifen row, showing its name and integral as text.
 */
package com.talrovel.beautyhouse.ui.me.xiaoxi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.xiaoxi.bean.JiFenData;

public class JiFenAdapter extends BaseQuickAdapter<JiFenData.DataBean, BaseViewHolder> {
    public JiFenAdapter() {
        super(R.layout.item_jifen);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenData.DataBean item) {
        // Concatenating with an empty string turns any value into text, so a null name shows as
        // "null".
        helper.setText(R.id.tv_jifen01, ""+item.getName());
        helper.setText(R.id.tv_jifen02, ""+item.getIntegral());
    }
}
