/*
 * Binds each XiaoXiResponse.DataBean to an item_xiaoxi row. The avatar URL is loaded as a circular
 * image into item_head_iv, and the content goes into the nickname text view.
 */
package com.talrovel.beautyhouse.ui.me.xiaoxi.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.xiaoxi.bean.XiaoXiResponse;
import com.privarex.library.base.utils.GlideTools;

public class XiaoXiAdapter extends BaseQuickAdapter<XiaoXiResponse.DataBean, BaseViewHolder> {
    public XiaoXiAdapter() {
        super(R.layout.item_xiaoxi);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoXiResponse.DataBean item) {
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);
        // This view shows the message content, not a nickname, and a null content shows as "null".
        helper.setText(R.id.item_nickname_tv, ""+item.getContent());
    }
}
