/*
 * Binds video items (Data) into item_my_shipin rows showing description, nickname and collect
 * count. Each row has a cover sized to a column width with a height scaled from v_width and
 * v_height, plus a circular avatar. A checkbox appears only while
 * DesignerDetailVideoActivity.isEdit is true, with its icon chosen by the item's isCheck. Clicks
 * on the head, the nickname and the checkbox are registered as child clicks for the owner to
 * handle.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailVideoActivity;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class DesignerDetailVideoAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {

    private int width;
    private int height;

    public DesignerDetailVideoAdapter(Context context) {
        super(R.layout.item_my_shipin);
        this.context = context;
        // Column width is the screen width minus three 5dp gaps, halved. For example, 1080px with
        // dip2px(5) returning 15 gives (1080-45)/2 = 517. The height below is only used in
        // logging.
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, Data item) {

        helper.setText(R.id.item_title_tv, "" + item.getDesc())
                .setText(R.id.item_nickname_tv, "" + item.getUser_nickname())
                .setText(R.id.item_collect_num_tv, "" + item.getCollect_num());

        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // Sizing matches the gallery list: a missing dimension gives a square. Otherwise the
        // height is width / v_width * v_height, so 517 / 720 * 1280 = 919.1 truncates to 919, and
        // a v_width of 0 falls back to width.
        if (TextUtils.isEmpty(v_width) || TextUtils.isEmpty(v_height)) {
            params.height = width;
            params.width = width;
        } else {
            int _height = Float.parseFloat(v_width) != 0 ? (int) (Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width) * Float.parseFloat(v_height)) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height + "v_width=" + v_width + "v_height=" + v_height + "bom_height=");
        }
        item_img_iv.setLayoutParams(params);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv, params.width, params.height);

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(),item.getAvatar(),item_head_iv);

        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);

        helper.addOnClickListener(R.id.checkbox_tv);

        // isEdit is a static field read at bind time, so toggling it changes checkboxes only on
        // rows bound afterwards or refreshed.
        if (DesignerDetailVideoActivity.isEdit){
            checkbox_tv.setVisibility(View.VISIBLE);
            if (item.isCheck()){
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            }else{
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }
        }else{
            checkbox_tv.setVisibility(View.GONE);
        }

    }
}
