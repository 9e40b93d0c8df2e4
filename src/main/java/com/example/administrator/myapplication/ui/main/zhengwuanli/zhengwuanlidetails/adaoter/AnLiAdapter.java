/*
 * Binds one related-case card per More_case item in a quick-adapter list, filling a cover image, a
 * title, four counters and an acreage text, plus a round avatar. Each row comes from the single
 * item_zhengwuanli layout, and convert runs whenever a row is bound or recycled.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.adaoter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.More_case;
import com.privarex.library.base.utils.GlideTools;

public class AnLiAdapter extends BaseQuickAdapter<More_case, BaseViewHolder> {

    public AnLiAdapter() {
        super(R.layout.item_zhengwuanli);
    }

    @Override
    protected void convert(BaseViewHolder helper, More_case item) {
        ImageView itemIv = helper.getView(R.id.item_iv);
        // The cover goes through the plain image loader, so its shape is whatever the layout gives
        // item_iv.
        GlideTools.loadImg(itemIv.getContext(), item.getCover_img(), itemIv);
        helper.setText(R.id.item_tv, item.getTitle() + "");
        helper.setText(R.id.collect_num_tv, item.getCollect_num() + "");//收藏数
        helper.setText(R.id.comment_num_tv,item.getComment_num()+"");//评论数
        helper.setText(R.id.read_num_tv,item.getRead_num()+"");
        helper.setText(R.id.up_num_tv,item.getUp_num()+"");
        helper.setText(R.id.item_acreage_tv,item.getAcreage()+"");
        ImageView  itemHeadIv= helper.getView(R.id.item_head_iv);
        // The avatar goes through the circle loader instead, so the publisher picture shows round
        // beside the rectangular cover.
        GlideTools.loadCircleImg(itemHeadIv.getContext(),item.getAvatar(),itemHeadIv);
    }
}
