/*
 * Binds one grid cell per item: title, nickname, collect count, round avatar, and a cover whose
 * height follows the item's own v_width to v_height ratio at a shared column width. The column
 * width is worked out once per adapter from the whole screen width, so cells differ only in
 * height.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsSCResponse;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class DesignerDetail_SC_Adapter extends BaseQuickAdapter<DesignerDetailsSCResponse.DataBean, BaseViewHolder> {
    private Context context;

    /**
     * Column width in pixels. With a 1440px screen and 5dp at 20px, (1440 - 60) / 2 = 690.
     */
    private int width;
    /**
     * Whole display height; its only use is the log line in convert.
     */
    private int height;

    public DesignerDetail_SC_Adapter(Context context) {
        super(R.layout.item_mainlist);
        this.context = context;
        // Two columns separated by three 5dp gaps
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5.0F) * 3) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerDetailsSCResponse.DataBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getTitle())
                .setText(R.id.item_nickname_tv, "" + item.getUser_nickname())
                .setText(R.id.item_collect_num_tv, "" + item.getCollect_num());

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();

        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // Null or empty sizes give a square cover whose side equals the column width. Non-empty
        // sizes must be numeric text for parseFloat.
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)) {
            // Scale the cover to the column width, keeping its aspect ratio
            float shuchuWidht = Float.parseFloat(String.valueOf(width));
            float fixWidht = Float.parseFloat(String.valueOf(v_width));
            float fixHeight = Float.parseFloat(String.valueOf(v_height));

            // For example, a 690 column and a 1080 by 1920 source give 690 / 1080 * 1920 =
            // 1226.67, cast down to 1226. A source width of 0 skips the division and keeps the
            // square side.
            int _height = fixWidht != 0 ? (int) (shuchuWidht / fixWidht * fixHeight) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height + "v_width=" + v_width + "v_height=" + v_height + "bom_height=");
        } else {
            params.height = width;
            params.width = width;
        }
        item_img_iv.setLayoutParams(params);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv, params.width, params.height);

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);
    }
}
