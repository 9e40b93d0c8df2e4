/*
 * Binds each MainSearchBean to one row of the layout passed at construction. It writes getLeft()
 * into tv_left and getRight() into tv_right, so that layout must contain both IDs; the data list
 * itself may be null.
 */
package com.talrovel.beautyhouse.ui.main.search.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.search.bean.MainSearchBean;

import java.util.List;

/**
 * @description 搜索列表适配器
 */
public class SearchAdapter extends BaseQuickAdapter<MainSearchBean, BaseViewHolder> {
    public SearchAdapter(int layoutResId, @Nullable List<MainSearchBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MainSearchBean item) {
        helper.setText(R.id.tv_left, item.getLeft())
                .setText(R.id.tv_right, item.getRight());
    }
}
