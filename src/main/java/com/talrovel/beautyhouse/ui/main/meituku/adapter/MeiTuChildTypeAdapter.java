/*
 * Renders one row of child type options as text labels. The checked option gets a rounded
 * highlight background and the others have their background cleared.
 */
package com.talrovel.beautyhouse.ui.main.meituku.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.meituku.bean.MeiTuTypeData;

import java.util.List;

public class MeiTuChildTypeAdapter extends BaseQuickAdapter<MeiTuTypeData.DataBean.ChildBean,BaseViewHolder> {

    private TextView item_tv;
    private Context context;
    public MeiTuChildTypeAdapter(Context context, int layoutResId, List<MeiTuTypeData.DataBean.ChildBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeiTuTypeData.DataBean.ChildBean item) {
        item_tv = helper.getView(R.id.item_tv);
        if(item.isCheck()){
            item_tv.setBackgroundResource(R.drawable.normal_circle_commit_btn);
        }else{
            // Resource id 0 removes the background, so a recycled view does not keep the highlight
            // from an item that was checked before.
            item_tv.setBackgroundResource(0);
        }
        helper.setText(R.id.item_tv,item.getDict_name());
    }
}
