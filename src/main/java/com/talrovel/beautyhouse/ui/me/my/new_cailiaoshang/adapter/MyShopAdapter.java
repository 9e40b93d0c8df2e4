/*
 * Binds product rows into two-column tiles whose height follows each item's reported image size.
 * The constructor computes one tile width from the screen. convert then sizes each tile's
 * container, loads the cover image with rounded corners, and shows a selection box only while
 * MyShopActivity.isEdit is set, with the box image chosen by the item's check flag. Clicks on that
 * box are reported as child clicks to the listener the screen registers.
 */
package com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShopGoodsBean;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.MyShopActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class MyShopAdapter extends BaseQuickAdapter<ShopGoodsBean.DataBean, BaseViewHolder> {

    private int width;
    private int height;
    private Context context;

    public MyShopAdapter(Context context) {
        super(R.layout.item_shangpinyanxuan_shop);
        this.context = context;
        // Half the screen width after four 3dp gaps: on a 1080-pixel screen where dip2px(3)
        // returns 9, (1080 - 36) / 2 = 522. The screen height is used only in the log line.
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(3) * 4) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopGoodsBean.DataBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getContent());
        RelativeLayout fremelayout = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fremelayout.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        if (TextUtils.isEmpty(v_width) || TextUtils.isEmpty(v_height)) {
            // Without dimensions the image is treated as square, so the tile is one width tall
            // plus the title's layout height.
            params.height = width + helper.getView(R.id.item_title_tv).getLayoutParams().height;
            params.width = width;
            //高=图片高度+标题
        } else {
            // The image height is scaled to the tile width. For example, 1080x1920 at width 522
            // gives 928. Non-numeric strings throw NumberFormatException. A v_width of "0" gives
            // a square image.
            int _height = Float.parseFloat(v_width) != 0 ? (int) (Float.parseFloat(v_height) / Float.parseFloat(v_width) * width) : width;
            // The part below the image is the title's layout height plus 100 extra pixels.
            int bom_height = helper.getView(R.id.item_title_tv).getLayoutParams().height + 100;
            params.height = _height + bom_height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height + "v_width=" + v_width + "v_height=" + v_height + "bom_height=" + bom_height);
        }
        fremelayout.setLayoutParams(params);
        // Holders bound here are not recycled, so a holder is never rebound to another item after
        // its size has been set.
        helper.setIsRecyclable(false);
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);

        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv);
        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        helper.addOnClickListener(R.id.checkbox_tv);
        if (MyShopActivity.isEdit) {
            checkbox_tv.setVisibility(View.VISIBLE);
            if (item.isCheck()) {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            } else {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }
        } else {
            checkbox_tv.setVisibility(View.GONE);
        }
    }
}
