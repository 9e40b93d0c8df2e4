/*
 * Shows one review photo per ImgsBean in item_koubei_img, loading its path with rounded corners
 * through GlideTools. ShangPinYanXuanKouBeiAdapter creates a new one for each review row.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinKouBeiBean;
import com.privarex.library.base.utils.GlideTools;

public class ShangPinYanXuanKouBeiImageAdapter extends BaseQuickAdapter<ShangPinKouBeiBean.DataBean.ImgsBean, BaseViewHolder> {
    public ShangPinYanXuanKouBeiImageAdapter() {
        super(R.layout.item_koubei_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPinKouBeiBean.DataBean.ImgsBean item) {
        ImageView contentIv = (ImageView) helper.getView(R.id.roundediv);
        // mContext is the context BaseQuickAdapter keeps for creating holders.
        GlideTools.loadBorderRadiusImg(mContext, item.getPath(), contentIv);
    }
}
