/*
 * Fills each Data item into the item_shipin layout as a two-column card. It sets the description
 * as the title and sizes the cover image to the column width. The image height follows the video's
 * aspect ratio, or the card is square when either dimension is missing. It then loads the cover
 * with rounded corners and the avatar as a circle through GlideTools.
 */
package com.example.administrator.myapplication.ui.shipin.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.shipin.bean.Data;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class Adapter extends BaseQuickAdapter<Data, BaseViewHolder> {
    /**
     * Column width is the screen width minus four 3dp gaps, halved for two columns. For example,
     * at 1080px and 3x density, 3dp is 9px, so (1080 - 36) / 2 = 522.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels-GlideTools.dip2px(3)*4)/2;
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    public Adapter() {
        super(R.layout.item_shipin);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        //标题
        helper.setText(R.id.item_title_tv,item.getDesc() + "");
        //图片
        ImageView imgIv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams lp = imgIv.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        if (!TextUtils.isEmpty(v_width)&&!TextUtils.isEmpty(v_height)) {
            float videoHeight = Float.parseFloat(v_height);
            float videoWidth = Float.parseFloat(v_width);
            // Scales the video's height-to-width ratio to the column. A 720x1280 video in a 522px
            // column gives 1280 / 720 * 522 = 928px.
            int _height = (int) (videoHeight / videoWidth * width);
            lp.height = _height;
            lp.width = width;
            // Holders sized from the video's dimensions are kept from being recycled for other
            // items.
            helper.setIsRecyclable(false);
            CL.e(TAG,"宽:"+width +"，高:"+height+",_height:"+_height);
        }else {
            // Without both dimensions, the card falls back to a square of the column width.
            lp.height = width;
            lp.width = width;
        }
        imgIv.setLayoutParams(lp);
        GlideTools.loadBorderRadiusImg(imgIv.getContext(),item.getCover_img(),imgIv);
        //头像
        ImageView headIv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headIv.getContext(),item.getAvatar(),headIv);
    }
}
