/*
 * Binds one review image (ImgsBean) into item_koubei_img by loading its path into roundediv
 * through GlideTools.loadBorderRadiusImg. DesignerDetailKouBeiAdapter creates one of these
 * adapters for each review row.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsKouBeiResponse;
import com.privarex.library.base.utils.GlideTools;

public class DesignerDetailKouBeiImageAdapter extends BaseQuickAdapter<DesignerDetailsKouBeiResponse.DataBean.ImgsBean,BaseViewHolder>{

    public DesignerDetailKouBeiImageAdapter() {
        super(R.layout.item_koubei_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerDetailsKouBeiResponse.DataBean.ImgsBean item) {

        ImageView roundedImageView = helper.getView(R.id.roundediv);

        // Uses BaseQuickAdapter's mContext field rather than the view's own context.
        GlideTools.loadBorderRadiusImg(mContext,item.getPath(),roundedImageView);
    }
}
