/*
 * Binds picture-list ListBean items to item_mypic rows. The uid, collect count and description are
 * shown as text, a rounded picture and a round avatar are loaded through GlideTools, and a
 * checkbox-style text view gets a background that follows the item's isCheck flag.
 */
package com.example.administrator.myapplication.ui.me.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.meituku.adapter.ListAdapter;
import com.example.administrator.myapplication.ui.main.meituku.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = ListAdapter.class.getSimpleName();

    public MyAdapter() {
        super(R.layout.item_mypic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        CL.e(TAG, "在这里赋值");
        helper.setText(R.id.item_nickname_tv, "" + item.getUid())
                .setText(R.id.item_collect_num_tv, item.getCollect_num() == 0 ? "0" : "" + item.getCollect_num())
                .setText(R.id.item_title_tv, "" + item.getDesc());// 标题

        ImageView roundedImageView = helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(roundedImageView.getContext(), item.getImgUrl(), roundedImageView);

        ImageView head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);


        TextView textView = helper.getView(R.id.checkbox_tv);
        // Registering checkbox_tv as a child click target routes taps on it to the owning screen's
        // OnItemChildClickListener rather than to the row click listener.
        helper.addOnClickListener(R.id.checkbox_tv);
        // The background is set in both branches, so a recycled row never keeps the previous
        // item's checked image.
        if (item.isCheck) {
            textView.setBackgroundResource(R.mipmap.ic_checkbox_ok);
        } else {
            textView.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
        }
    }
}
