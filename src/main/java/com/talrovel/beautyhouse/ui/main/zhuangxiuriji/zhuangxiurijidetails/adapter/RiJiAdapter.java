/*
 * Binds comment rows: a circular avatar, the nickname, the content, the time and the like count.
 * The item image is hidden, and the reply and like views are registered as child clicks, so the
 * hosting screen's child-click listener decides what a tap does.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.Comment_list;
import com.privarex.library.base.utils.GlideTools;

public class RiJiAdapter extends BaseQuickAdapter<Comment_list, BaseViewHolder> {

    public RiJiAdapter() {
        super(R.layout.item_rijidetails_riji);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment_list item) {

     ImageView    head_iv=helper.getView(R.id.head_iv);

     GlideTools.loadCircleImg(head_iv.getContext(),item.getAvatar(), head_iv);
        helper.setText(R.id.title_tv,""+item.getUser_nickname())
                .setText(R.id.content_tv,item.getComment_content())
                .setText(R.id.time_tv,""+item.getDateline())
                .setText(R.id.item_zanshu_tv,""+item.getUp_num());


         ImageView    item_iv=helper.getView(R.id.item_iv);

         // Hidden on every bind, so this layout never shows a comment picture, even in recycled
         // rows.
         item_iv.setVisibility(View.GONE);

        // These ids are forwarded to the adapter's child-click listener; this adapter takes no
        // action itself.
        helper.addOnClickListener(R.id.item_huifu_tv);
        helper.addOnClickListener(R.id.item_zan_tv);
    }
}
