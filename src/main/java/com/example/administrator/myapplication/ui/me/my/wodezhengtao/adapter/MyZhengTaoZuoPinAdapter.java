/*
 * Binds each ListBean to an item_myzhengtaozuopin row, writing only its type name into the title
 * text; concatenating with an empty string turns a null name into the text "null".
 */
package com.example.administrator.myapplication.ui.me.my.wodezhengtao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.my.wodezhengtao.bean.ListBean;

public class MyZhengTaoZuoPinAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public MyZhengTaoZuoPinAdapter() {
        super(R.layout.item_myzhengtaozuopin);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getType_name());
    }
}
