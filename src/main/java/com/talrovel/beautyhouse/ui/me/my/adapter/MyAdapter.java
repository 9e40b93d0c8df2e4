/*
 * Binds each ListBean to an item_mypic row showing the uid as the nickname, the collect count, the
 * description, a rounded picture and a round avatar. The checkbox background follows the item's
 * isCheck flag. Clicks on checkbox_tv are registered as child clicks, so whoever owns the adapter
 * receives them through its child-click listener.
 */
package com.talrovel.beautyhouse.ui.me.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.ListAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * Uses ListAdapter's simple name, so log lines from this adapter appear under that tag.
     */
    private String TAG = ListAdapter.class.getSimpleName();


    public MyAdapter() {
        super(R.layout.item_mypic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        CL.e(TAG, "在这里赋值");
        helper.setText(R.id.item_nickname_tv, "" + item.getUid());
        // A count of 0 gives "0"; any other count gives its decimal text, e.g. 12 gives "12".
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() == 0 ? "0" : "" + item.getCollect_num());
        helper.setText(R.id.item_title_tv, "" + item.getDesc());

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getImgUrl(), item_img_iv);

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);

        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        helper.addOnClickListener(R.id.checkbox_tv);
        // Rows are recycled, so both branches set a background and a reused view never keeps the
        // previous row's check state.
        if (item.isCheck) {
            checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
        } else {
            checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
        }

    }
}
