/*
 * Binds child category entries as text labels for a nested horizontal list. The entry whose
 * isCheck is true gets the normal_circle_commit_btn background. Every other entry has its
 * background cleared with resource id 0, so a recycled label never keeps an old highlight. The
 * label text comes from getDict_name.
 */
package com.talrovel.beautyhouse.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ZhengWuTypeDataResponse;

public class ZhengWuAnLiChildTypeAdapter extends BaseQuickAdapter<ZhengWuTypeDataResponse.DataBean.ChildBean, BaseViewHolder> {

    private Context context;
    private TextView item_tv;
    public ZhengWuAnLiChildTypeAdapter(Context p_context, int layoutResId) {
        super(layoutResId);
        this.context = p_context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhengWuTypeDataResponse.DataBean.ChildBean item) {

        item_tv = (TextView) helper.getView(R.id.item_tv);

        if (item.isCheck()) {
            item_tv.setBackgroundResource(R.drawable.normal_circle_commit_btn);
        } else {
            item_tv.setBackgroundResource(0);
        }

        helper.setText(R.id.item_tv, item.getDict_name());
    }
}
