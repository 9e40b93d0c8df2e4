/*
 * Binds each video entry to a two-column grid cell. The cover is resized to the column width, with
 * a height taken from the video's own dimensions. Then the title, nickname, count, avatar and
 * checkbox state are filled in. Taps on the avatar, nickname and checkbox go to the host as child
 * clicks.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class ZhuangXiuRiJiVideoAdapter extends BaseQuickAdapter<Data, BaseViewHolder>{

    /**
     * Column width in pixels is the screen width less three 10dp gaps, halved: on a 1080 px screen
     * where 10dp is 30 px, (1080 - 90) / 2 = 495.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(10)*3)/2;
    /**
     * Read only by the log line in convert.
     */
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    /**
     * Reassigned on every bind, so after binding it refers to the checkbox of the row bound last.
     */
    private CheckBox cb_xz;

    public ZhuangXiuRiJiVideoAdapter() {
        super(R.layout.item_new_riji_shipin);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        cb_xz = helper.getView(R.id.cb_xz);
        helper.setText(R.id.item_title_tv, item.getDesc())
                .setText(R.id.item_nickname_tv, ""+item.getUser_nickname())
                .setText(R.id.item_collect_num_tv, ""+item.getComment_num());
        // These clicks reach the host only through the adapter's child click listener, which the
        // host has to set.
        helper.addOnClickListener(R.id.item_head_iv);//头像
        helper.addOnClickListener(R.id.item_nickname_tv);//昵称

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();
        //设置图片的高度：根据v_height*_width设置图片的高度
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        if(!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)){
            // Height keeps the video's aspect ratio at the column width: 495 / 720 * 1280 = 880.
            // Both strings must parse as floats or NumberFormatException is thrown. A v_width of
            // "0" gives a square cell.
            int _height = Float.parseFloat(v_width) != 0 ? (int)(Float.parseFloat(String.valueOf(width))/Float.parseFloat(v_width) * Float.parseFloat(v_height)) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:"+width+"，高:"+height+",_height:"+_height+"v_width="+v_width+"v_height="+v_height+"bom_height="+"");
        }else{
            // Missing dimensions fall back to a square cell, width by width.
            params.height = width;
            params.width = width;
        }
        item_img_iv.setLayoutParams(params);
        // The layout params are applied first, so the cover is requested at the size the cell now
        // has.
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv, params.width, params.height);

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);

        helper.addOnClickListener(R.id.cb_xz);

        // Set in both branches because view holders are reused, and a reused checkbox would
        // otherwise keep the previous row's state.
        if (item.isCheck()) {
            cb_xz.setChecked(true);
        } else {
            cb_xz.setChecked(false);
        }

    }

}
