/*
 * Binds two-column cards of honor records: description, nickname, comment count, a cover image
 * sized from the record's stated dimensions, an avatar, and a checkbox shown only while
 * MyHonorActivity.isEdit is set. Checkbox taps go to the host's child-click listener, and each
 * card's checked look comes from the item's isCheck.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.ListAdapter;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.MyHonorActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.MyHonorResponse;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class MyHonorAdapter extends BaseQuickAdapter<MyHonorResponse.DataBean, BaseViewHolder> {
    private String TAG = ListAdapter.class.getSimpleName();
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    /**
     * Card width is the screen width less three 5dp gaps, halved for two columns. If dip2px(5) is
     * 15 on a 1080-pixel screen: (1080 - 45) / 2 = 517.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;

    public MyHonorAdapter() {
        super(R.layout.item_my_meitulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHonorResponse.DataBean item) {
        CL.e(TAG, "在这里赋值");

        helper.setText(R.id.item_title_tv, item.getDescribe() + "")
                .setText(R.id.item_nickname_tv, item.getUser_nickname() + "")
                .setText(R.id.item_collect_num_tv, item.getComment_num() + "");

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);

        //动态设置图片高度
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // A record without both dimensions gets a square cover.
        if (TextUtils.isEmpty(v_width) || TextUtils.isEmpty(v_height)) {
            params.height = width;
            params.width = width;
        } else {
            // Height keeps the source aspect ratio: width / v_width * v_height, truncated. With
            // width 517, v_width "750" and v_height "1000": 517 / 750 * 1000 = 689.3, so 689. A
            // v_width of zero falls back to a square; text Float.parseFloat cannot read throws
            // NumberFormatException.
            int _height = Float.parseFloat(v_width) != 0 ? (int) ((Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width)) * Float.parseFloat(v_height)) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height + "v_width=" + v_width + "v_height=" + v_height + "bom_height=");
        }
        item_img_iv.setLayoutParams(params);
        // The loader is given the same size the view was just set to.
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getImg_path(), item_img_iv, params.width, params.height);

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);


        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);

        helper.addOnClickListener(R.id.checkbox_tv);
        // The static flag is read at bind time, so changing it shows or hides checkboxes only on
        // rows bound afterwards.
        if (MyHonorActivity.isEdit) {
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
