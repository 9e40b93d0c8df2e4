/*
 * Renders each impression tag of a rating as one text item in item_my_koubei_bq. MyKouBeiAdapter
 * builds a new instance for each row's horizontal tag strip.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.MyKouBeiResponse;

public class MyKouBei_bq_Adapter extends BaseQuickAdapter<MyKouBeiResponse.DataBean.ImpressionBean, BaseViewHolder> {

    public MyKouBei_bq_Adapter() {
        super(R.layout.item_my_koubei_bq);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKouBeiResponse.DataBean.ImpressionBean item) {

        // Only the tag's name is shown. Nothing else from the bean is used.
        helper.setText(R.id.tv_bq, item.getName());
    }
}
