/*
 * Shows one impression tag per row by putting each ImpressionBean's name into tv_bq of
 * item_my_koubei_bq. DesignerDetailKouBeiAdapter creates one of these for each review row's
 * horizontal tag strip.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsKouBeiResponse;

public class DesignerDetailKouBei_bq_Adapter extends BaseQuickAdapter<DesignerDetailsKouBeiResponse.DataBean.ImpressionBean,BaseViewHolder>{


    public DesignerDetailKouBei_bq_Adapter() {
        super(R.layout.item_my_koubei_bq);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerDetailsKouBeiResponse.DataBean.ImpressionBean item) {

        helper.setText(R.id.tv_bq,item.getName());
    }

}
