/*
 * Binds each photo entry of a rating into item_koubei_img by loading its path into a rounded
 * ImageView.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.MyKouBeiResponse;
import com.privarex.library.base.utils.GlideTools;

public class MyKouBeiImageAdapter extends BaseQuickAdapter<MyKouBeiResponse.DataBean.ImgsBean, BaseViewHolder> {


    public MyKouBeiImageAdapter() {
        super(R.layout.item_koubei_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKouBeiResponse.DataBean.ImgsBean item) {

        ImageView roundediv = helper.getView(R.id.roundediv);
        // mContext is the context inherited from BaseQuickAdapter.
        GlideTools.loadBorderRadiusImg(mContext, item.getPath(), roundediv);
    }
}
