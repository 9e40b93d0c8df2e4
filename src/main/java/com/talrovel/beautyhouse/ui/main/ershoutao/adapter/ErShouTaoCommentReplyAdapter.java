/*
 * Declares a list adapter for comment beans whose row layout id is chosen by the caller. convert
 * binds no fields, so each row shows its layout exactly as inflated.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoCommentBean;

public class ErShouTaoCommentReplyAdapter extends BaseQuickAdapter<ErShouTaoCommentBean.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * The layout id goes straight to the base adapter for inflation.
     */
    public ErShouTaoCommentReplyAdapter(Context context, int item_comment_reply_item) {
        super(item_comment_reply_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ErShouTaoCommentBean.DataBean item) {

    }


}
