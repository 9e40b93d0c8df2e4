/*
 * Binds each ListBean row of the link-picker list: cover image, title, four counters, acreage, a
 * circular avatar, and a checkbox graphic chosen by isCheck. The checkbox view is registered as a
 * child click target, so taps on it reach the activity's OnItemChildClickListener instead of the
 * row click listener.
 */
package com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class Adapter extends BaseQuickAdapter<ListBean,BaseViewHolder>{

    public Adapter() {
        super(R.layout.item_zuopinshipin_lianjie);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getCover_img(), item_iv);
        // Appending "" turns each value into a CharSequence, so the text overload of setText is
        // used instead of the one that takes a string-resource id.
        helper.setText(R.id.item_tv,item.getTitle()+"");
        helper.setText(R.id.collect_num_tv,item.getCollect_num()+"");
        helper.setText(R.id.comment_num_tv,item.getComment_num()+"");
        helper.setText(R.id.read_num_tv,item.getRead_num()+"");
        helper.setText(R.id.up_num_tv,item.getUp_num()+"");
        helper.setText(R.id.item_acreage_tv,item.getAcreage()+"");
        ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(), headImg);
        TextView checkBox_tv = helper.getView(R.id.checkbox_tv);
        // Without this registration, checkbox taps would not reach the activity's child-click
        // handler.
        helper.addOnClickListener(R.id.checkbox_tv);
        CL.e(TAG,"item.isCheck()==="+item.isCheck());
        // Both branches are needed because row views are recycled and must be reset from the
        // item's own state.
        if(item.isCheck()){
            checkBox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
        }else{
            checkBox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
        }

    }

}
