/*
 * Binds each ListBean to one row of a works list. It loads the cover and a circular avatar through
 * GlideTools, writes the title, counts and acreage as text, and sets the checkbox background from
 * the item's check flag. Clicks on the checkbox are registered as child clicks, so the owning
 * screen receives them and must flip isCheck and refresh the row itself.
 */
package com.example.administrator.myapplication.ui.me.fabuzuopinshipin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class Adapter extends BaseQuickAdapter<ListBean,BaseViewHolder> {

    public Adapter() {
        super(R.layout.item_zuopinshipin_lianjie);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        GlideTools.loadImg(imageView.getContext(), item.getCover_img(), imageView);

        // The "" prefix makes setText take the text overload instead of reading a number as a
        // string resource id, and a null field shows as "null".
        helper.setText(R.id.item_tv, "" + item.getTitle());
        helper.setText(R.id.collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.comment_num_tv, "" + item.getComment_num());
        helper.setText(R.id.read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.up_num_tv, "" + item.getUp_num());
        helper.setText(R.id.item_acreage_tv, "" + item.getAcreage());

        // The same local is reused, now for the avatar view.
        imageView = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(imageView.getContext(), item.getAvatar(), imageView);

        TextView checkboxTv=helper.getView(R.id.checkbox_tv);
        helper.addOnClickListener(R.id.checkbox_tv);
        CL.e(TAG, "item.isCheck()===" + item.isCheck());
        // Both branches set a background because a recycled row would otherwise keep the previous
        // item's checkbox image.
        if (item.isCheck()) {
            checkboxTv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
        }else {
            checkboxTv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
        }
    }
}
