/*
 * Renders review rows from Comment_list_Bean items: convert writes the text fields and loads the
 * round avatar, then fills a nested three-column grid RecyclerView with the review's image URLs
 * through a new ImageAdapter.
 */
package com.example.administrator.myapplication.ui.me.koubei.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.koubei.bean.Comment_list_Bean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;

public class KouBeiAdapter extends BaseQuickAdapter<Comment_list_Bean, BaseViewHolder> {
    public KouBeiAdapter() {
        super(R.layout.item_koubei);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment_list_Bean item) {

        // Prefixing with an empty string turns each value, numeric or null, into text, so a null
        // field shows as the word null.
        helper.setText(R.id.title_tv, "" + item.getUser_nickname())
                .setText(R.id.time_tv, "" + item.getDateline())
                .setText(R.id.zhuanye_tv, "" + item.getSatisfation_num())
                .setText(R.id.fuwu_tv, "" + item.getService_num())
                .setText(R.id.hudong_tv, "" + item.getHeat_num())
                .setText(R.id.content_tv, "" + item.getContent());


        ImageView head_iv = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);

        // Stores an empty list on the item when its image list is null or empty, before the list
        // is handed to the nested adapter.
        if (RuleUtils.isEmptyList(item.getImgUrl())) {
            item.setImgUrl(new ArrayList<String>());
        }

        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // A fresh adapter and grid manager are built on every bind, so a recycled row shows only
        // the current review's images.
        ImageAdapter imageAdapter = new ImageAdapter();
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.replaceData(item.getImgUrl());
    }
}
