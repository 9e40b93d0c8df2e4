/*
 * Shows Relation_list items in the same item_meitulist row layout, with no click handling. Each
 * row gets the uid in the nickname slot, the collect count and the description. It also gets a
 * fixed 220 dp image frame, a rounded image and a circular avatar, all loaded through GlideTools.
 */
package com.example.administrator.myapplication.ui.main.meituku.meitudetails.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.meituku.meitudetails.bean.Relation_list;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class MeiTuDeatailsAnLiAdapter extends BaseQuickAdapter<Relation_list, BaseViewHolder> {
    private static final int TYPE0 = 262;
    private static final int TYPE1 = 292;
    private static final int TYPE2 = 277;
    private static final int TYPE3 = 222;
    private static final int TYPE4 = 126;
    private static final int TYPE5 = 152;

    private String TAG = MeiTuDeatailsAnLiAdapter.class.getSimpleName();

    public MeiTuDeatailsAnLiAdapter() {
        super(R.layout.item_meitulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, Relation_list bean) {
        CL.e(TAG, "在这里赋值");
        // The uid, converted to text, fills the view the layout names for the nickname.
        helper.setText(R.id.item_nickname_tv, bean.getUid() + "");
        helper.setText(R.id.item_collect_num_tv, bean.getCollect_num() == 0 ? "0" : bean.getCollect_num() + "");
        helper.setText(R.id.item_title_tv, bean.getDesc());
        FrameLayout fl = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fl.getLayoutParams();
        // Every row gets the same 220 dp height; no per-position height is used here.
        params.height = GlideTools.dip2px(220f);
        CL.e(TAG, "params.height:" + params.height);
        fl.setLayoutParams(params);
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        // The image is loaded from the item's URL into a view that may be recycled, so each bind
        // replaces the previous row's image.
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), bean.getImgUrl(), item_img_iv);
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), bean.getAvatar(), item_head_iv);
    }


}
