/*
 * Lists ImpressionBean items, with each row inflated from the item_flow layout and filled by
 * convert.
 */
package com.talrovel.beautyhouse.ui.main.shejishi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.ImpressionBean;

public class ImpressionAdapter extends BaseQuickAdapter<ImpressionBean, BaseViewHolder> {
    public ImpressionAdapter() {
        super(R.layout.item_flow);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImpressionBean item) {

    }
}
