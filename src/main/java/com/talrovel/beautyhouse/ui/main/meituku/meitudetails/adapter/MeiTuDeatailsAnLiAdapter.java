/*
 * Fills one card per Relation_list item in the item_meitulist layout: BaseQuickAdapter calls
 * convert for each row it binds. convert writes the uid, collect count and description into text
 * views, fixes the height of the picture frame, and passes the picture and avatar URLs to
 * GlideTools for loading.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean.Relation_list;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class MeiTuDeatailsAnLiAdapter extends BaseQuickAdapter<Relation_list, BaseViewHolder> {

    private String TAG = MeiTuDeatailsAnLiAdapter.class.getSimpleName();

    private static final int TYPE0 = 262;
    private static final int TYPE1 = 292;
    private static final int TYPE2 = 277;
    private static final int TYPE3 = 222;
    private static final int TYPE4 = 126;
    private static final int TYPE5 = 152;

    public MeiTuDeatailsAnLiAdapter() {
        super(R.layout.item_meitulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, Relation_list item) {

        CL.e(TAG, "在这里赋值");

        // Appending an empty string turns the long uid into text, so uid 1024 is shown as "1024"
        // in the nickname view.
        helper.setText(R.id.item_nickname_tv, item.getUid() + "");
        // 收藏量
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() == 0 ? "0" : item.getCollect_num() + "");
        helper.setText(R.id.item_title_tv, item.getDesc());

        // 改变FremeLayout的高度
        FrameLayout fremelayout = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fremelayout.getLayoutParams();
        // The height comes from GlideTools.dip2px(220) and is the same for every item, whatever
        // the size of its image.
        params.height = GlideTools.dip2px(220);
        CL.e(TAG, "params.height:" + params.height);
        // Changing the height on the params object is not enough on its own; passing the object
        // back through setLayoutParams makes the frame lay itself out again with the new height.
        fremelayout.setLayoutParams(params);

        // 展示图片
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getImgUrl(), item_img_iv);

        // 展示用户头像
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);
    }
}
