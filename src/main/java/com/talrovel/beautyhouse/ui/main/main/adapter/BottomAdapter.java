/*
 * Binds topic entries into R.layout.item_mainlist cards for a two-column list. Each card shows the
 * title, nickname and collect count as text, a rounded cover and a circular avatar. The cover's
 * width is always the column width, and its height follows the entry's own v_width and v_height.
 * Avatar and nickname taps are registered as child clicks for BaseQuickAdapter's child-click
 * listener. A tap on the rest of the card goes to the OnMyItemOnClickLister set through
 * setOnMyItemOnClickLister.
 */
package com.talrovel.beautyhouse.ui.main.main.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.main.bean.MainIndexResponse;
import com.talrovel.beautyhouse.ui.main.main.bean.VideoBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

import java.util.List;

public class BottomAdapter extends BaseQuickAdapter<MainIndexResponse.DataBean.TopicBean, BaseViewHolder> {

    /**
     * Cover width in pixels, computed once in the constructor and applied to every card.
     */
    private int width;
    /**
     * Screen height in pixels; only the log line in convert reads it.
     */
    private int height;
    /**
     * Null until setOnMyItemOnClickLister is called, and card taps do nothing while it is null.
     */
    private OnMyItemOnClickLister onMyItemOnClickLister;

    public BottomAdapter() {
        super(R.layout.item_mainlist);
        // Two columns with three gaps of GlideTools.dip2px(5) between and around them, so the free
        // width is halved. For example, a 1080 px screen with a 15 px gap gives (1080 - 45) / 2 =
        // 517.
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainIndexResponse.DataBean.TopicBean item) {

        helper.setText(R.id.item_title_tv, item.getTitle())
                .setText(R.id.item_nickname_tv, item.getUser_nickname())
                .setText(R.id.item_collect_num_tv, item.getCollect_num())
        ;

        // These two views report their taps through the adapter's OnItemChildClickListener, not
        // through the card listener set below.
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);
        // A tap elsewhere on the card opens its topic, named by the card's title.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyItemOnClickLister != null) {
                    onMyItemOnClickLister.onHuaTiClick(item.getTitle());
                }
            }
        });

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();

        String v_width = item.getV_width();
        String v_height = item.getV_height();

        // If either size is missing, the cover becomes a square of the column width.
        if (TextUtils.isEmpty(v_width) || TextUtils.isEmpty(v_height)) {
            params.height = width;
            params.width = width;

        } else {

            // The height keeps the source aspect ratio: column width / v_width * v_height,
            // truncated to an int. For example, 517 / 720 * 1280 gives 919. A v_width that parses
            // to 0 falls back to a square. A non-numeric size makes Float.parseFloat throw
            // NumberFormatException.
            int _height = Float.parseFloat(v_width) != 0 ? (int) ((Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width))
                    * Float.parseFloat(v_height)) : width;

            params.height = _height;

            params.width = width;

            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height + "v_width=" + v_width + "v_height=" + v_height + "bom_height=");
        }

        // The params are set first, so the image load below gets the same width and height the
        // view is given.
        item_img_iv.setLayoutParams(params);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv, params.width, params.height);

        final ImageView item_head_iv = helper.getView(R.id.item_head_iv);

        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);

    }


    public void setOnMyItemOnClickLister(OnMyItemOnClickLister onMyItemOnClickLister) {
        this.onMyItemOnClickLister = onMyItemOnClickLister;
    }

    /**
     * Callback for card taps, set through setOnMyItemOnClickLister; convert calls onHuaTiClick
     * from the card's click listener.
     */
    public interface OnMyItemOnClickLister {

        /**
         * 视频点击
         *
         * @param videos videos
         * @param pos    pos
         */
        void onVideoClick(List<VideoBean> videos, int pos);

        /**
         * Receives the card's title string, as passed by the card tap in convert.
         */
        void onHuaTiClick(String id);

    }
}
