/*
 * Feeds the impression-tag strip inside a search-result card: each tag becomes one item_sjs_bq row
 * whose label is the tag's name.
 */
package com.talrovel.beautyhouse.ui.main.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;

/**
 * 印象标签
 */

public class SearchXianZhuangHouFu_bq_Adapter extends BaseQuickAdapter<SearchBean.DataBean.ImpressionBean, BaseViewHolder> {

    public SearchXianZhuangHouFu_bq_Adapter() {
        super(R.layout.item_sjs_bq);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean.ImpressionBean item) {
        // Only the name is bound; no click handling is attached here.
        helper.setText(R.id.tv_bq, item.getName());
    }
}
