/*
 * Shows comments as rows with a circular avatar loaded through GlideTools, the nickname, the
 * content, the time and the up count. It also registers the item_huifu_tv and item_zan_tv views as
 * child click targets.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.Comment_list;
import com.privarex.library.base.utils.GlideTools;

public class RiJiAdapter extends BaseQuickAdapter<Comment_list, BaseViewHolder> {
    public RiJiAdapter() {
        super(R.layout.item_rijidetails_riji);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment_list item) {
        ImageView headIv = (ImageView) helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(headIv.getContext(), item.getAvatar(), headIv);
        helper.setText(R.id.title_tv, item.getUser_nickname() + "");
        // Unlike the other text fields, the content is passed without the "" concatenation, so its
        // value goes to setText unchanged.
        helper.setText(R.id.content_tv, item.getComment_content());
        ImageView iteIv = (ImageView) helper.getView(R.id.item_iv);
        // 8 is View.GONE, so the item image is hidden on every row and takes no layout space.
        iteIv.setVisibility(8);
        helper.setText(R.id.time_tv, item.getDateline() + "");
        helper.setText(R.id.item_zanshu_tv, item.getUp_num() + "");
        // addOnClickListener sends taps on these child views to the adapter's item-child click
        // listener, which is set by the code that owns the adapter.
        helper.addOnClickListener(R.id.item_huifu_tv);
        helper.addOnClickListener(R.id.item_zan_tv);
    }
}
