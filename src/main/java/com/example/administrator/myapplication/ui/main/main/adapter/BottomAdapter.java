/*
 * Lists topic rows, each showing a title, read, comment and up counts, a circular avatar and a
 * horizontal list of video covers. Taps on the title and on a cover go to a single
 * OnMyItemOnClickLister, if one is set. The inner Adapter draws the covers and marks each cover
 * image as a child click target, so the listener set in convert receives the tapped position.
 */
package com.example.administrator.myapplication.ui.main.main.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.main.bean.MainIndexTopicBean;
import com.example.administrator.myapplication.ui.main.main.bean.VideoBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomAdapter extends BaseQuickAdapter<MainIndexTopicBean, BaseViewHolder> {

    /**
     * Optional; while it is null, title and cover taps do nothing.
     */
    private OnMyItemOnClickLister onMyItemOnClickLister;

    public BottomAdapter() {
        super(R.layout.item_main_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainIndexTopicBean item) {
        // Concatenating with "" turns the field into a String, so a null topic_name shows as
        // "null".
        TextView view = helper.getView(R.id.item_title_tv);
        view.setText(item.topic_name + "");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyItemOnClickLister != null) {
                    onMyItemOnClickLister.onHuaTiClick(item.topic_name + "");
                }
            }
        });

        // The counts are ints, so + "" turns them into text for setText.
        helper.setText(R.id.item_read_tv, item.read_num + "");
        helper.setText(R.id.item_comment_tv, item.comment_num + "");
        helper.setText(R.id.item_up_tv, item.up_num + "");

        RecyclerView rv = helper.getView(R.id.item_rv);
        // A new layout manager and adapter are made on each bind, so a recycled row never keeps an
        // earlier topic's covers.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false));

        Adapter adapter = new Adapter();
        // The listener captures this row's item, so a tap reports this topic's video list and the
        // cover's index in it.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onMyItemOnClickLister != null) {
                    onMyItemOnClickLister.onVideoClick(item.video, position);
                }

            }
        });
        rv.setAdapter(adapter);

        // An empty list stands in when isEmptyList reports none, which clears covers left from an
        // earlier bind.
        if (RuleUtils.isEmptyList(item.video)) {
            adapter.replaceData(new ArrayList<VideoBean>());
        } else {
            adapter.replaceData(item.video);
        }

        ImageView imageView = helper.getView(R.id.item_bottom_iv);
        GlideTools.loadCircleImg(mContext, item.avatar, imageView);

    }

    public void setOnMyItemOnClickLister(
            BottomAdapter.OnMyItemOnClickLister onMyItemOnClickLister) {
        this.onMyItemOnClickLister = onMyItemOnClickLister;
    }


    public  interface OnMyItemOnClickLister {
        public void onHuaTiClick(String huati);

        public void onVideoClick(List<VideoBean> videos, int position);
    }



    class Adapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_main_video);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoBean item) {


            ImageView imageView = helper.getView(R.id.item_video_iv);

            GlideTools.loadBorderRadiusImg(helper.itemView.getContext(),item.cover_img,imageView);

            // This registration makes BaseQuickAdapter call the child click listener set in the
            // outer convert.
            helper.addOnClickListener(R.id.item_video_iv);
        }
    }

}
