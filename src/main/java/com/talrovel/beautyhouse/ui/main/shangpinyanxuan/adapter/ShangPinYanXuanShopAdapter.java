/*
 * Lays out shop cells two to a row. Each cell's width is fixed from the screen width. Its height
 * follows the item's v_width and v_height aspect ratio plus the title view's height, and the cover
 * image is then loaded with rounded corners. Holders are marked non-recyclable, so each keeps the
 * size set for its own item.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinShopBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class ShangPinYanXuanShopAdapter extends BaseQuickAdapter<ShangPinShopBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * width is the computed cell width; height is the raw screen height and feeds only the log
     * line.
     */
    private int height,width;

    public ShangPinYanXuanShopAdapter(Context context) {
        super(R.layout.item_shangpinyanxuan_shop);
        this.context = context;
        // Four 3dp gaps are taken from the screen width before halving. For example, a 1080px
        // screen at a density where 3dp is 9px gives (1080 - 36) / 2 = 522.
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(3.0F) * 4) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShangPinShopBean.DataBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getContent());

        RelativeLayout fremelayout = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fremelayout.getLayoutParams();
        String v_width=item.getV_width();
        String v_height =item.getV_height();
        if(!TextUtils.isEmpty(v_width)&&!TextUtils.isEmpty(v_height)) {
            // The image height keeps the item's aspect ratio at the fixed width. For example,
            // v_width "400" and v_height "600" give 600/400*522 = 783. A width of zero falls back
            // to a square, and a non-numeric string makes parseFloat throw NumberFormatException
            // out of convert.
            int _height = Float.parseFloat(v_width) != 0 ? (int) ((Float.parseFloat(v_height) / Float.parseFloat(v_width)) * width) : width;
            int bom_height = helper.getView(R.id.item_title_tv).getLayoutParams().height;
            params.height = _height + bom_height;
            params.width = width;
            CL.e(TAG,"宽:"+width+"，高:"+height+",_height:"+_height+"v_width="+v_width +"v_height="+v_height+"bom_height="+bom_height);

        }else{
            // Without both sizes, the image area is square, as wide as the cell, with the title
            // height added below.
            params.height = width + helper.getView(R.id.item_title_tv).getLayoutParams().height;
            params.width = width;
        }
        fremelayout.setLayoutParams(params);
        // Turns off recycling for this holder, so the RecyclerView does not reuse it for another
        // position.
        helper.setIsRecyclable(false);

        ImageView item_img_iv = (ImageView) helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv);
    }
}
