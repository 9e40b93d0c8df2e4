/*
 * Binds search results into two-column grid cards showing a cover, nickname, collect count, title
 * and round avatar. The cover's width is always one column and its height comes from the item's
 * v_width and v_height, falling back to a square when either is empty, and the loader requests the
 * image at that size.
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

public class SearchZhuangXiuRiJiListAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {
    private String TAG = SearchZhuangXiuRiJiListAdapter.class.getSimpleName();
    /**
     * Column width: screen pixels minus three dip2px(5) gaps, halved; 720 px with a 10 px gap
     * gives (720 - 30) / 2 = 345.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    public SearchZhuangXiuRiJiListAdapter() {
        super(R.layout.item_new_meitulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        CL.e(TAG, "在这里赋值");
        helper.setText(R.id.item_nickname_tv,  item.getUser_nickname());
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() + "");
        helper.setText(R.id.item_title_tv,  item.getTitle() + "");
        // Avatar and nickname taps are delivered through the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_nickname_tv);

        ImageView imge = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams logoParm = imge.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // Missing ratio data makes the cover a width-by-width square.
        if (TextUtils.isEmpty(v_width) || TextUtils.isEmpty(v_height)) {
            logoParm.height = width;
            logoParm.width = width;
        } else {
            // Keeps the source aspect ratio: width 345 with v_width 600 and v_height 400 gives 230
            // px; v_width "0" yields a square, and unparsable text throws NumberFormatException.
            int _height = Float.parseFloat(v_width) != 0 ? (int) ((Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width)) * Float.parseFloat(v_height)) : width;
            logoParm.height = _height;
            logoParm.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height + "v_width=" + v_width + "v_height=" + v_height + "bom_height=");
        }
        imge.setLayoutParams(logoParm);
        GlideTools.loadBorderRadiusImg(imge.getContext(), item.getCover_img(), imge, logoParm.width, logoParm.height);
        //头像
        ImageView img = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(img.getContext(), item.getAvatar(), img);

    }

}
