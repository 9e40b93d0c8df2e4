/*
 * Binds two-column product cards and sizes each card's container so its image area keeps the
 * aspect ratio given by the item's v_width and v_height strings. The card width is computed once
 * in the constructor from the screen width. convert sets the height to the scaled image height
 * plus the title view's layout height, then loads the cover image.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuShopBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class XianZhuangHouFuShopAdapter extends BaseQuickAdapter<XianZhuangHouFuShopBean.ListBean, BaseViewHolder> {
    private Context context;
    private int width;
    private int height;

    public XianZhuangHouFuShopAdapter(Context context) {
        super(R.layout.item_shangpinyanxuan_shop);
        this.context = context;
        // Half of the screen width after removing four 3dp gaps. Example: with 1080 px and
        // dip2px(3) returning 9, the result is (1080 - 36) / 2 = 522.
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(3) * 4) / 2;
        // This value is only used in the log line below.
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, XianZhuangHouFuShopBean.ListBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getContent());
        // 解决大小不一的图片
        RelativeLayout fremelayout =  helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fremelayout.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)) {
            // Both strings must parse as floats. Example: width "400" and height "600" give scale
            // 1.5, so with width 522 the image area is 783 px tall.
            float scale = Float.parseFloat(v_height) / Float.parseFloat(v_width);
            // A zero width makes the float division yield Infinity or NaN without throwing. That
            // result is discarded here and a square image area is used instead.
            int _height = Float.parseFloat(v_width) != 0 ? (int) (scale * width) : width;
            int bom_height = helper.getView(R.id.item_title_tv).getLayoutParams().height;
            params.height = _height + bom_height;
            params.width = width;

            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height+"v_width="+v_width+"v_height="+v_height+"bom_height="+bom_height);
        } else {
            // Without both dimensions, the image area is square: card width plus the title height.
            params.height = width +  helper.getView(R.id.item_title_tv).getLayoutParams().height;
            params.width = width;
        }
        fremelayout.setLayoutParams(params);
        // Keeps RecyclerView from reusing this row's holder for other items.
        helper.setIsRecyclable(false);
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv);
    }

}
