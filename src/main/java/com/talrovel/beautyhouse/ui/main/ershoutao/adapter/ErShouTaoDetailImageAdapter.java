/*
 * Shows one detail-page cover image per row in item_ershoutao_detail_image. Each image's path is
 * loaded into iv_image through GlideTools.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoDetailBean;
import com.privarex.library.base.utils.GlideTools;

public class ErShouTaoDetailImageAdapter extends BaseQuickAdapter<ErShouTaoDetailBean.DataBean.CoverImgBean, BaseViewHolder> {

    private Context context;

    public ErShouTaoDetailImageAdapter(Context context) {
        super(R.layout.item_ershoutao_detail_image);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ErShouTaoDetailBean.DataBean.CoverImgBean item) {
        // Uses the image view's own context, not the stored field, and passes the cover's path as
        // the source.
        GlideTools.loadImg(helper.getView(R.id.iv_image).getContext(), item.getPath(), (ImageView) helper.getView(R.id.iv_image));
    }
}
