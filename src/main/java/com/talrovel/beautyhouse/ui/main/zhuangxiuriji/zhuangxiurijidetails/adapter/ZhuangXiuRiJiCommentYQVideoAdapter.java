/*
 * Shows one video cover per cell in the horizontal requirement list, loading each cover with
 * rounded corners through the context passed in; taps are handled by the listener that the
 * requirement adapter sets.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.yqBean;
import com.privarex.library.base.utils.GlideTools;

public class ZhuangXiuRiJiCommentYQVideoAdapter extends BaseQuickAdapter<yqBean.VideoBean, BaseViewHolder> {
    public static final String TAG = "ZhuangXiuRiJiCommentAdapter";
    /**
     * Taken from the constructor and used only for image loading; the requirement adapter passes
     * its own mContext here.
     */
    protected Context context = null;

    public ZhuangXiuRiJiCommentYQVideoAdapter(Context context) {
        super(R.layout.item_riji_yq_video);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, yqBean.VideoBean item) {
        GlideTools.loadBorderRadiusImg(context, item.getCover_img(), (ImageView) helper.getView(R.id.iv_video));
    }

}
