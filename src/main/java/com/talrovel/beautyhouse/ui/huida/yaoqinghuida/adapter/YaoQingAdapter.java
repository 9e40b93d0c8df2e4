/*
 * Binds each invitation row: a circular avatar, the nickname, and a button labelled by invite
 * state. Taps on that button are registered as child clicks, for whatever owns the list to handle.
 */
package com.talrovel.beautyhouse.ui.huida.yaoqinghuida.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.huida.yaoqinghuida.bean.YaoQingHuiDaData;
import com.privarex.library.base.utils.GlideTools;

public class  YaoQingAdapter extends BaseQuickAdapter<YaoQingHuiDaData, BaseViewHolder> {

    public YaoQingAdapter() {
        super(R.layout.item_yaoqinghuida);
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoQingHuiDaData item) {
        ImageView ivHead = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(ivHead.getContext(), item.getAvatar(), ivHead);
        helper.setText(R.id.item_nickname_tv, "" + item.getUser_nickname());
        // Only the exact string "0" shows the invite label; any other value shows the invited
        // label.
        helper.setText(R.id.item_yaoqing_tv, item.getIs_invited().equals("0") ? "邀请" : "已邀请");
        helper.addOnClickListener(R.id.item_yaoqing_tv);
    }
}
