/*
 * Binds each designer entry to a row of item_choice_designers, showing only the entry's user
 * nickname in the tv_sjj_name view; the base adapter supplies the rows from its data list.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.bean.ChoiceDesignersBean;

public class ChoiceDesignersAdapter extends BaseQuickAdapter<ChoiceDesignersBean.DataBean, BaseViewHolder> {
    private Context context;

    public ChoiceDesignersAdapter() {
        super(R.layout.item_choice_designers);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceDesignersBean.DataBean item) {

        helper.setText(R.id.tv_sjj_name, item.getUser_nickname());
    }
}
