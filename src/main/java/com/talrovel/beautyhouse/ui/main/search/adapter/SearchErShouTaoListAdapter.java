/*
 * Renders search results as two-column cards in item_new_meitulist. For each item, convert fills
 * the nickname, collect count and title, and registers child clicks on the avatar and nickname. It
 * then sizes the cover image from the item's v_width/v_height ratio. Only after that does it load
 * the cover with rounded corners and the avatar as a circle.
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

public class SearchErShouTaoListAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {
    private String TAG = SearchErShouTaoListAdapter.class.getSimpleName();
    /**
     * Card width for two columns with three gaps of dip2px(5.0F), taken from the system's full
     * screen width. Example: 1080 px wide with a 15 px gap gives (1080 − 45) / 2 = 517.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5.0F) * 3) / 2;
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    public SearchErShouTaoListAdapter() {
        super(R.layout.item_new_meitulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        CL.e(TAG,"在这里赋值");
        helper.setText(R.id.item_nickname_tv, item.getUser_nickname());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();
        String v_width = item.getV_width(); //图片的比例
        String v_height = item.getV_height(); //图片的比例
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)) {
            // Height keeps the source ratio at the fixed width. For example, v_width "3" and
            // v_height "4" give 517 / 3 × 4 = 689.3, truncated to 689. A zero v_width falls back
            // to a square, and text that is not a number throws NumberFormatException out of
            // convert.
            int _height = Float.parseFloat(v_width) != 0 ? (int) (Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width) * Float.parseFloat(v_height)) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG,"宽:" + width + "，高:" + height + ",_height:" + _height  + "v_width=" + v_width + "v_height=" + v_height + "bom_height=");
        }else{
            //如果人家传没有传，那么给它设置一个正方形的比例
            params.height = width;
            params.width = width;
        }
        // The size is applied before loading, so the image request gets the same width and height
        // as the view.
        item_img_iv.setLayoutParams(params);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv, params.width, params.height);
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);
    }
}
