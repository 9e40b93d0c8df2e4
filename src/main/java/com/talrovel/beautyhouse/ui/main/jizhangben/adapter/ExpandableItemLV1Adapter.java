/*
 * Fills one grid cell per child category with its dict_name and styles the cell by isClick. A
 * selected cell gets the bg_jiyibi_type02 background and white text; any other cell gets
 * bg_jiyibi_type01 and the zhengwu_huati color.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiTypeBean;

public class ExpandableItemLV1Adapter extends BaseQuickAdapter<JiYiBiTypeBean.DataBean.ChildBean, BaseViewHolder> {

    /**
     * Used only to resolve text colors in convert, so it must be non-null.
     */
    private Context context;
    public ExpandableItemLV1Adapter(Context context) {
        super(R.layout.item_expandable_lv1_item);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, JiYiBiTypeBean.DataBean.ChildBean item) {
        helper.setText(R.id.tv_type_name, item.getDict_name());
        if (item.isClick()){
            helper.setBackgroundRes(R.id.tv_type_name,R.drawable.bg_jiyibi_type02);
            helper.setTextColor(R.id.tv_type_name,context.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.tv_type_name,R.drawable.bg_jiyibi_type01);
            helper.setTextColor(R.id.tv_type_name,context.getResources().getColor(R.color.zhengwu_huati));
        }
    }
}
