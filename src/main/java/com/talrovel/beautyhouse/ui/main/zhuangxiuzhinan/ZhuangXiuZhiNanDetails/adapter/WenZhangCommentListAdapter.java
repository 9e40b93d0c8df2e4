/*
 * Shows one page of article comments, each WenZhangListResponse.DataBean in its own recycled row,
 * with avatar, nickname, time and text, plus a quoted reply line when the entry answers someone.
 * The reply area opens LauncherUtils.toHuiDa with the constructor's ID and that entry's id. Avatar
 * and nickname are child-click targets whose handling belongs to whoever sets the item-child
 * listener. Attached images go into a nested three-column grid whose square thumbnails open
 * LauncherUtils.toShowPic over all of that entry's paths.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.WenZhangListResponse;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class WenZhangCommentListAdapter extends BaseQuickAdapter<WenZhangListResponse.DataBean, BaseViewHolder> {
    private PingLunImageAdapter pingLunImageAdapter;
    private Context context;

    /**
     * Shared by every row as the first argument to toHuiDa.
     */
    int ID;
    private RecyclerView recycleview;

    public WenZhangCommentListAdapter(Context context, int layoutResId, int ID) {
        super(layoutResId);
        this.context = context;
        this.ID = ID;
    }

    @Override
    protected void convert(BaseViewHolder helper, WenZhangListResponse.DataBean item) {
        GlideTools.loadCircleImg(helper.getView(R.id.head_iv).getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.nickname_tv, item.getUser_nickname())
                .setText(R.id.time_tv, item.getDateline())
                .setText(R.id.item_newcontent_tv, item.getComment_content());
        recycleview = helper.getView(R.id.recycleview);
        // With no reply_name the quote line is removed entirely (GONE), which also clears what a
        // recycled row showed before.
        if (!item.getReply_name().equals("")) {
            helper.getView(R.id.item_oldcontent_tv).setVisibility(View.VISIBLE);
            // Builds "| name:content", strips trailing whitespace and HTML-escapes it before
            // parsing, so both parts are shown as plain text.
            helper.setText(R.id.item_oldcontent_tv, Html.fromHtml(TextUtils.htmlEncode(trimEnd((new StringBuilder("| ")).append(item.getReply_name()).append(":").append(item.getReply_content()).toString().toCharArray()))));
        } else {
            helper.getView(R.id.item_oldcontent_tv).setVisibility(View.GONE);
        }

        // Registering the ids routes their taps to the item-child click listener along with the
        // row position.
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.nickname_tv);
        FrameLayout pinglun_fl = helper.getView(R.id.pinglun_fl);
        // Replaced on each bind, so a recycled row's reply area always refers to the entry
        // currently bound.
        pinglun_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.toHuiDa(context, ID, item.getId(), 1);
            }
        });
        if (RuleUtils.isEmptyList(item.getImg_arr())) {
            recycleview.setVisibility(View.GONE);
            CL.e(TAG, "隐藏列表");
        } else {
            CL.e(TAG, "显示列表");
            recycleview.setVisibility(View.VISIBLE);
            // Built anew per bind, so the grid never mixes images from an earlier entry.
            PingLunImageAdapter pingLunImageAdapter = new PingLunImageAdapter();
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 3));
            recycleview.setAdapter(pingLunImageAdapter);
            pingLunImageAdapter.replaceData(item.getImg_arr());
        }

    }

    /**
     * Shortens the end past every character with code at or below a space: "| Bo:hi\t\n" gives "|
     * Bo:hi", and input that is only whitespace gives "".
     */
    public String trimEnd(char value[]) {
        int len = value.length;
        int st = 0;
        char val[] = value;
        while (st < len && val[len - 1] <= ' ') {
            len--;
        }
        return (st > 0 || len < value.length) ? new String(val).substring(st, len) : new String(val);
    }

    class PingLunImageAdapter extends BaseQuickAdapter<WenZhangListResponse.DataBean.ImgArrBean, BaseViewHolder> {
        public PingLunImageAdapter() {
            super(R.layout.item_allpinglun_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, WenZhangListResponse.DataBean.ImgArrBean item) {

            final ImageView item_iv = helper.getView(R.id.item_iv);

            int w = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Three columns share what is left after 2×16dp, 4×10dp and 65dp. For a 720 px screen
            // with dip2px returning 32, 20 and 130, (720-64-80-130)/3 = 148 px.
            int w1 = (w - GlideTools.dip2px(16) * 2 - GlideTools.dip2px(10) * 4 - GlideTools.dip2px(65)) / 3;
            ViewGroup.LayoutParams params = item_iv.getLayoutParams();
            params.width = w1;
            // Setting height equal to width makes each thumbnail square.
            params.height = params.width;
            item_iv.setLayoutParams(params);
            GlideTools.loadImg(item_iv.getContext(), item.getPath(), item_iv);

            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Paths are collected in getData() order at tap time, so the adapter position
                    // of the tapped thumbnail is also its index in this list.
                    List<String> list = new ArrayList<>();
                    for (WenZhangListResponse.DataBean.ImgArrBean imgarr : getData()) {
                        list.add(imgarr.getPath());
                    }
                    LauncherUtils.toShowPic(item_iv.getContext(), list, helper.getAdapterPosition());
                }

            });

        }
    }
}
