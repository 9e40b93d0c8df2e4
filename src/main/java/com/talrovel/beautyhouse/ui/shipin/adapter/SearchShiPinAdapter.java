/*
 * Binds search-result Data items to the same card layout as the video list. Each card shows text
 * fields, a cover sized to one column with its height taken from the item's width and height
 * strings, and a circular avatar. Avatar and nickname are child-click targets.
 */
package com.talrovel.beautyhouse.ui.shipin.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class SearchShiPinAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {
    /**
     * Two columns with three gaps of dip2px(5) between and around them. On a 720 px screen where
     * dip2px(5) gives 10, the width is (720 - 30) / 2 = 345.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    public SearchShiPinAdapter() {
        super(R.layout.item_new_shipin);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Data item) {
        helper.setText(R.id.item_title_tv, item.getDesc())
                .setText(R.id.item_nickname_tv, item.getUser_nickname() + "")
                .setText(R.id.item_collect_num_tv, item.getComment_num() + "");
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();

        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // Both strings must be non-empty to scale. Otherwise the cover falls back to a square of
        // column width.
        if(!TextUtils.isEmpty(v_width)&&!TextUtils.isEmpty(v_height)){
            // For v_width "1920" and v_height "1080" with width 345, the height is 345 / 1920 *
            // 1080 = 194.06, truncated to 194. A v_width of zero keeps the height equal to the
            // width.
            int _height = Float.parseFloat(v_width) != 0 ? (int) ((Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width)) * Float.parseFloat(v_height)) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG,"宽:"+width+"，高:"+height+",_height:"+_height+"v_width="+v_width+"v_height="+v_height+"bom_height=");
        }else{
            params.height = width;
            params.width = width;
        }

        item_img_iv.setLayoutParams(params);
        // The image is requested at the size just applied to the view's layout params.
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv,params.width,params.height);
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);
    }
}
