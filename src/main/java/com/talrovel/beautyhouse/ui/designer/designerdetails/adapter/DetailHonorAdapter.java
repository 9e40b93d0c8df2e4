/*
 * Binds honor items into item_new_shipin cells sized for two columns. Each cell is the screen
 * width less three 5dp gaps, halved. The image is made 4:3 when both v_width and v_height are
 * present and square otherwise; their actual values only appear in the log. Taps on the avatar and
 * nickname are passed to the adapter's child-click listener.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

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

public class DetailHonorAdapter extends BaseQuickAdapter<DesignerDetailsHomeResponse.DataBean.HonorListBean, BaseViewHolder> {

    public DetailHonorAdapter(){
        super(R.layout.item_new_shipin);
    }

    /**
     * The width is computed once per adapter from the system display metrics. For example, a
     * 1080px screen where dip2px(5) returns 15 gives (1080 - 45) / 2 = 517.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;
    /**
     * This is the full screen height; it is used only in the log line.
     */
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    @Override
    protected void convert(BaseViewHolder helper, DesignerDetailsHomeResponse.DataBean.HonorListBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getDescribe())
                .setText(R.id.item_nickname_tv, "" + item.getUser_nickname())
                .setText(R.id.item_collect_num_tv, "" + item.getComment_num());
        // These views report taps through the base adapter's child-click listener rather than a
        // listener set here.
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)) {
            // The cell height is three quarters of the width, truncated by the int cast: 517 ×
            // 0.75 = 387.75 becomes 387.
            int _height = (int) ((Double.valueOf(String.valueOf(width))) * 0.75);
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height+",_height:"+_height+"v_width="+v_width+"v_height="+v_height+"bom_height=");
        } else {
            params.height = width;
            params.width = width;
        }

        item_img_iv.setLayoutParams(params);
        // The computed width and height are passed on so the image is loaded at the cell's size.
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getImg_path(),
                item_img_iv, params.width, params.height);
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);
    }
}
