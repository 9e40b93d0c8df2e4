/*
 * Binds user search results to item_shearch_user rows. The avatar is loaded as a circle into
 * iv_head, tv_name gets the nickname, and tv_gz_num gets the attention count prefixed by the fixed
 * label "被关注数".
 */
package com.talrovel.beautyhouse.ui.main.search.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.privarex.library.base.utils.GlideTools;

public class SearchUserAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {
    public SearchUserAdapter() {
        super(R.layout.item_shearch_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        GlideTools.loadCircleImg(helper.getView(R.id.iv_head).getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        // String concatenation turns the count into text, so a null count is shown as "null" after
        // the label.
        helper.setText(R.id.tv_name, item.getUser_nickname()).setText(R.id.tv_gz_num, "被关注数" + item.getAttention_num());
    }
}
