/*
 * Renders each comment of a WenZhangResponse in a recycled row: avatar, nickname, time and text,
 * an optional quoted reply line, a reply area and a nested three-column image grid. Tapping the
 * reply area calls LauncherUtils.toHuiDa with the constructor's ID and the comment's own id. Taps
 * on the avatar and nickname are only registered as child clicks, so the caller's item-child
 * listener decides what they do. Inside the grid, PingLunImageAdapter sizes each image as a square
 * and opens LauncherUtils.toShowPic with every path of that comment and the tapped index.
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
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.WenZhangResponse;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class WenZhangCommentAdapter extends BaseQuickAdapter<WenZhangResponse.DataBean.CommentListBean, BaseViewHolder> {
    private PingLunImageAdapter pingLunImageAdapter;
    private Context context;

    /**
     * Passed as the first id to toHuiDa for every comment in this list.
     */
    int ID;
    private RecyclerView recycleview;

    public WenZhangCommentAdapter(Context context, int layoutResId, int ID) {
        super(layoutResId);
        this.context = context;
        this.ID = ID;
    }

    @Override
    protected void convert(BaseViewHolder helper, WenZhangResponse.DataBean.CommentListBean item) {
        GlideTools.loadCircleImg(helper.getView(R.id.head_iv).getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.nickname_tv, item.getUser_nickname())
                .setText(R.id.time_tv, item.getDateline())
                .setText(R.id.item_newcontent_tv, item.getComment_content());
        recycleview = helper.getView(R.id.recycleview);
        // An empty reply_name means the comment quotes nothing. GONE removes the quote line and
        // its space, so a recycled row shows no stale quote.
        if (!item.getReply_name().equals("")) {
            helper.getView(R.id.item_oldcontent_tv).setVisibility(View.VISIBLE);
            // Builds "| name:content", strips trailing whitespace and HTML-escapes it before
            // parsing, so both parts are shown as plain text.
            helper.setText(R.id.item_oldcontent_tv, Html.fromHtml(TextUtils.htmlEncode(trimEnd((new StringBuilder("| ")).append(item.getReply_name()).append(":").append(item.getReply_content()).toString().toCharArray()))));
        } else {
            helper.getView(R.id.item_oldcontent_tv).setVisibility(View.GONE);
        }

        // These ids reach the adapter's item-child click listener together with the row position,
        // rather than a listener set here.
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.nickname_tv);
        FrameLayout pinglun_fl = helper.getView(R.id.pinglun_fl);
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so the reply targets the comment now shown.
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
            // A fresh grid adapter per bind means the nested list holds only this comment's
            // images.
            PingLunImageAdapter pingLunImageAdapter = new PingLunImageAdapter();
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 3));
            recycleview.setAdapter(pingLunImageAdapter);
            pingLunImageAdapter.replaceData(item.getImg_arr());
        }

    }

    /**
     * Drops trailing characters whose code is at most a space, such as newlines and tabs: "|
     * Ann:ok \n" becomes "| Ann:ok", and all-whitespace input gives "".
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

    class PingLunImageAdapter extends BaseQuickAdapter<WenZhangResponse.DataBean.CommentListBean.ImgArrBean, BaseViewHolder> {
        public PingLunImageAdapter() {
            super(R.layout.item_allpinglun_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, WenZhangResponse.DataBean.CommentListBean.ImgArrBean item) {

            final ImageView item_iv = helper.getView(R.id.item_iv);

            int w = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Splits the screen width, minus 2×16dp, 4×10dp and 65dp, into three columns. At 1080
            // px with dip2px giving 48, 30 and 195, (1080-96-120-195)/3 = 223 px.
            int w1 = (w - GlideTools.dip2px(16) * 2 - GlideTools.dip2px(10) * 4 - GlideTools.dip2px(65)) / 3;
            ViewGroup.LayoutParams params = item_iv.getLayoutParams();
            params.width = w1;
            // Height copies width, so each thumbnail is square.
            params.height = params.width;
            item_iv.setLayoutParams(params);
            GlideTools.loadImg(item_iv.getContext(), item.getPath(), item_iv);

            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path list is rebuilt from getData() in adapter order on each tap, so
                    // helper.getAdapterPosition() indexes the tapped image's path.
                    List<String> list = new ArrayList<>();
                    for (WenZhangResponse.DataBean.CommentListBean.ImgArrBean imgarr : getData()) {
                        list.add(imgarr.getPath());
                    }
                    LauncherUtils.toShowPic(item_iv.getContext(), list, helper.getAdapterPosition());
                }

            });

        }
    }
}
