/*
 * Fills the review image grid: each item's path is loaded into a rounded ImageView through
 * GlideTools, using mContext, the context BaseQuickAdapter sets when it creates view holders.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuKouBeiBean;
import com.privarex.library.base.utils.GlideTools;

public class XianZhuangHouFuKouBeiImageAdapter extends BaseQuickAdapter<XianZhuangHouFuKouBeiBean.DataBean.ImgsBean, BaseViewHolder> {
    public XianZhuangHouFuKouBeiImageAdapter() {
        super(R.layout.item_koubei_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, XianZhuangHouFuKouBeiBean.DataBean.ImgsBean item) {
        ImageView iv = helper.getView(R.id.roundediv);
        GlideTools.loadBorderRadiusImg(mContext, item.getPath(), iv);
    }
}
