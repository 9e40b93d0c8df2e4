/*
 * Binds each of the user's posts into a two-column grid card with its text, a cover image sized to
 * the source aspect ratio, a circular avatar and a selection checkbox. The constructor fixes the
 * card width once, and convert reuses it for every row. Clicks on the avatar, nickname and
 * checkbox are passed to the host's item-child listener. The checkbox shows only while the static
 * MyDongTaiActivity.isEdit flag is set, so rows must be rebound after that flag changes.
 */
package com.talrovel.beautyhouse.ui.me.fabudongtai.adapter;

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
import com.talrovel.beautyhouse.ui.me.fabudongtai.MyDongTaiActivity;
import com.talrovel.beautyhouse.ui.me.fabudongtai.bean.MyDongTaiListResponse;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class MyDongTaiListAdapter extends BaseQuickAdapter<MyDongTaiListResponse.DataBean, BaseViewHolder> {

    //定义一个上下文对象
    private Context context;
    /**
     * Pixel width of one column card, shared by every bound row.
     */
    private int width;
    private int height;


    public MyDongTaiListAdapter(Context context) {
        super(R.layout.item_my_dongtai);
        this.context = context;
        // Screen width minus three 5dp gaps (both edges and the middle), halved; e.g. a 1080px
        // screen where 5dp is 15px gives (1080 - 45) / 2 = 517.
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDongTaiListResponse.DataBean item) {
        //标题
        helper.setText(R.id.item_title_tv, item.getContent() + "")
                .setText(R.id.item_nickname_tv, item.getUser_nickname() + "");

        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);


        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();

        String v_width = item.getV_width();
        String v_height = item.getV_height();

        //动态计算 高度
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)) {
            //宽/图片宽*图片高
            int _height = Float.parseFloat(v_width) != 0 ? (int) ((Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width)) * Float.parseFloat(v_height)) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height + "v_width=" + v_width + "v_height=" + v_height + "bom_height=");
        } else {
            // Without both source dimensions the cover is laid out as a square of the column
            // width.
            params.height = width;
            params.width = width;
        }
        item_img_iv.setLayoutParams(params);
        // Passes the laid-out size so the rounded image is loaded to fit the same box.
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv, params.width, params.height);

        //圆形头像
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);


        //checkbox
        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        helper.addOnClickListener(R.id.checkbox_tv);

        // The flag is read on every bind, so toggling edit mode needs a refresh of the list to
        // show or hide the boxes.
        if (MyDongTaiActivity.isEdit) {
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
