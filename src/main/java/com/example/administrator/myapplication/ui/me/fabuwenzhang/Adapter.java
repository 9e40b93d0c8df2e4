/*
 * List adapter for FaBuBean items that inflates the layout id it is given for each row.
 */
package com.example.administrator.myapplication.ui.me.fabuwenzhang;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class Adapter extends BaseQuickAdapter<FaBuBean, BaseViewHolder> {

    public Adapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Binds nothing per item, so each row shows the layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, FaBuBean item) {
    }
}
