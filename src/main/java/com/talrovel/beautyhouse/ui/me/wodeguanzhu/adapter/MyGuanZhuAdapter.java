/*
 * Binds each MyGuanZhuResponse.DataBean to a row inflated from R.layout.item_shearch_user, showing
 * the avatar as a circular image, the nickname and the level name.
 */
package com.talrovel.beautyhouse.ui.me.wodeguanzhu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.bean.MyGuanZhuResponse;
import com.privarex.library.base.utils.GlideTools;

public class MyGuanZhuAdapter extends BaseQuickAdapter<MyGuanZhuResponse.DataBean, BaseViewHolder> {


    public MyGuanZhuAdapter() {
        super(R.layout.item_shearch_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGuanZhuResponse.DataBean data) {
        // The context is taken from the iv_head view, so GlideTools.loadCircleImg gets a context
        // without the adapter having to store one.
        GlideTools.loadCircleImg(helper.getView(R.id.iv_head).getContext(), data.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        // setText returns the helper, so both texts are set in one chain; the level name goes into
        // the view with id tv_gz_num.
        helper.setText(R.id.tv_name, data.getUser_nickname()).setText(R.id.tv_gz_num, data.getLevel_name());
    }
}
