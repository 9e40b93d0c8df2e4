/*
 * Renders one review's impression tags: each ImpressionBean becomes an item_my_koubei_bq row whose
 * tv_bq shows the tag name. MyKouBeiAdapter creates one of these for each bound row and fills it
 * with replaceData.
 */
package com.talrovel.beautyhouse.ui.me.wodekoubei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.wodekoubei.bean.MyKouBeiBean;

public class MyKouBei_bq_Adapter extends BaseQuickAdapter<MyKouBeiBean.DataBean.ImpressionBean, BaseViewHolder> {


    public MyKouBei_bq_Adapter() {
        super(R.layout.item_my_koubei_bq);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKouBeiBean.DataBean.ImpressionBean item) {
        helper.setText(R.id.tv_bq, item.getName());
    }
}
