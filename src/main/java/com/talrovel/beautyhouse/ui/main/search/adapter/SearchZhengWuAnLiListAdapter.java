/*
 * Lays out search results as cards in a two-column grid, each with a cover image, nickname,
 * collect count, title and round avatar. The cover view is resized per item, with its width fixed
 * to one column and its height following the item's stated width-to-height ratio, and that same
 * size is passed to the image loader.
 */
package com.talrovel.beautyhouse.ui.main.search.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class SearchZhengWuAnLiListAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {

    private String TAG = SearchZhengWuAnLiListAdapter.class.getSimpleName();
    /**
     * One column's width in pixels: screen width minus three gaps of dip2px(5), halved; with 1080
     * px and a 15 px gap that is (1080 - 45) / 2 = 517.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    public SearchZhengWuAnLiListAdapter() {
        super(R.layout.item_new_meitulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        CL.e(TAG, "在这里赋值");
        helper.setText(R.id.item_nickname_tv,  item.getUser_nickname());
        helper.setText(R.id.item_collect_num_tv,  item.getCollect_num() + "");
        helper.setText(R.id.item_title_tv, item.getTitle() + "");
        // Taps on the avatar and nickname reach the adapter's child-click listener rather than the
        // row click.
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams logoParm = item_img_iv.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        if (TextUtils.isEmpty(v_width) || TextUtils.isEmpty(v_height)) {//宽高信息为空
            logoParm.height = width;
            logoParm.width = width;
        } else {
            // Scales the stated height by width / v_width: with width 517, v_width 1000 and
            // v_height 1500 the view gets 775 px; a v_width of 0 falls back to a square, and
            // non-numeric text makes parseFloat throw NumberFormatException.
            int _height = Float.parseFloat(v_width) != 0 ? (int) ((Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width)) * Float.parseFloat(v_height)) : width;
            logoParm.height = _height;
            logoParm.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height + "v_width=" + v_width + "v_height=" + v_height + "bom_height=");
        }
        item_img_iv.setLayoutParams(logoParm);

        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv, logoParm.width, logoParm.height);
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);//头像
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);
    }

}
