/*
 * Binds a two-column grid: title, nickname, comment count and avatar, plus a cover image whose
 * height is scaled from the item's reported v_width and v_height to a fixed column width. The
 * column width is computed once from the full screen width, so every cover has the same width and
 * only the heights differ.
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
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsHomeResponse;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class DesignerDetail_DT_Adapter extends BaseQuickAdapter<DesignerDetailsHomeResponse.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    /**
     * Column width in pixels. For example, a 1080px screen where 5dp is 15px gives (1080 - 45) / 2
     * = 517.
     */
    private int width;
    /**
     * Full display height; only the log line in convert reads it.
     */
    private int height;

    public DesignerDetail_DT_Adapter(Context context) {
        super(R.layout.item_new_shipin);
        this.context = context;
        // Two columns separated by three 5dp gaps
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5.0F) * 3) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerDetailsHomeResponse.DataBean.ListBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getTitle())
                .setText(R.id.item_nickname_tv, "" + item.getUser_nickname())
                .setText(R.id.item_collect_num_tv, "" + item.getComment_num());

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();

        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // When either size string is null or empty, the cover is drawn as a width-by-width square.
        // Non-empty values must be numeric text for parseFloat.
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)) {
            // Scale the cover to the column width, keeping its aspect ratio
            float shuchuWidht = Float.parseFloat(String.valueOf(width));
            float fixWidht = Float.parseFloat(String.valueOf(v_width));
            float fixHeight = Float.parseFloat(String.valueOf(v_height));

            // For example, a 517 column with a 720 by 1280 source gives 517 / 720 * 1280 = 919.1,
            // truncated to 919. A zero source width skips the division and falls back to a square.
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
