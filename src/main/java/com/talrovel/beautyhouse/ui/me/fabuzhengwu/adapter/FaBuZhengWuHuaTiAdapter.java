/*
 * Binds each entry to a single text chip and shows its title. isClick decides whether the chip is
 * selected with white text or unselected with the zhengwu_huati colour. Both branches set the
 * selection and the colour, so a recycled row never keeps another item's look.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.FaBuZhengWuHuaTiBean;

public class FaBuZhengWuHuaTiAdapter extends BaseQuickAdapter<FaBuZhengWuHuaTiBean.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * The context is kept only to resolve colour resources in convert.
     */
    public FaBuZhengWuHuaTiAdapter(Context context) {
        super(R.layout.item_zhengwu_huati);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaBuZhengWuHuaTiBean.DataBean item) {
        helper.setText(R.id.flow_text, item.getTitle());
        if (item.isClick()) {
            helper.getView(R.id.flow_text).setSelected(true);
            helper.setTextColor(R.id.flow_text, context.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.flow_text).setSelected(false);
            helper.setTextColor(R.id.flow_text, context.getResources().getColor(R.color.zhengwu_huati));
        }
    }
}
