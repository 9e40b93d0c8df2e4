/*
 * Lists FaBuBean items in a RecyclerView through BaseQuickAdapter, inflating each row from the
 * layout resource id passed to the constructor.
 */
package com.talrovel.beautyhouse.ui.me.fabuwenzhang;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class Adapter extends BaseQuickAdapter<FaBuBean, BaseViewHolder> {

    public Adapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaBuBean item) {

    }
}
