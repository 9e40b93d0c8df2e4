/*
 * Binds one comment row: avatar, nickname, time, an optional quoted reply, the comment text, a
 * like toggle and a three-column grid of attached images. Tapping the comment area opens the reply
 * screen with the constructor's id and the comment's own id; avatar and nickname taps go to
 * whatever child-click listener the host registers. Like and unlike requests change the bound item
 * only after the server call succeeds, then rebind its row so convert redraws the count and icon
 * from the item. Each bind builds a fresh PingLunImageAdapter for the nested grid, and tapping a
 * cell there opens the image viewer.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.meituku.bean.MeiTuCommentResponse;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

/**
 * 完全新版的详情页评论
 */
public class HonorCommentAdapter extends BaseQuickAdapter<MeiTuCommentResponse.DataBean, BaseViewHolder> {
    private RecyclerView recycleview;
    /**
     * Id given to the constructor and passed as the first argument whenever the reply screen is
     * opened from any row.
     */
    int ID;
    private Context context;

    /**
     * layoutResId is the row layout and must contain every view id that convert looks up.
     */
    public HonorCommentAdapter(Context context, int layoutResId, int id) {
        super(layoutResId);
        this.context = context;
        ID = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeiTuCommentResponse.DataBean item) {
        ImageView head_iv = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);
        TextView nickname_tv = helper.getView(R.id.nickname_tv);
        // Concatenating with an empty string makes a null nickname show as the text null rather
        // than an empty field.
        nickname_tv.setText("" + item.getUser_nickname());
        TextView time_tv = helper.getView(R.id.time_tv);
        time_tv.setText(item.getDateline());
        FrameLayout pinglun_fl = helper.getView(R.id.pinglun_fl);
        // The listener is replaced on every bind, so it always captures the item currently shown
        // by this recycled holder.
        pinglun_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到回复页面
                LauncherUtils.toRongYuHuiDa(head_iv.getContext(), ID, item.getId(), 10);
            }
        });
        // These only register child clicks; what the tap does is decided by the host's item-child
        // click listener.
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.nickname_tv);

        helper.setText(R.id.tv_zan_num, item.getUp_num() + "");
        FrameLayout zan_fl = helper.getView(R.id.zan_fl);
        zan_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 判断是否能点击赞
                if (TextUtils.isEmpty(item.getIs_up()))
                    return;
                // An empty is_up means liking is unavailable and the tap is ignored; "0" means not
                // liked yet and sends a like; any other value sends an unlike.
                if ("0".equals(item.getIs_up())) {
                    //发送赞
                    ZanHelper.zan(head_iv.getContext(), 2, item.getId(),
                            new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(head_iv.getContext(), toastStr);
                                    // The item tapped is updated, then its row, if still listed,
                                    // is rebound so the count and the icon check below are
                                    // redrawn. No local change happens on failure.
                                    item.setUp_num(item.getUp_num() + 1);
                                    item.setIs_up("1");
                                    int pos = getData().indexOf(item);
                                    if (pos >= 0) {
                                        notifyItemChanged(pos);
                                    }
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(head_iv.getContext(), faildStr);
                                }
                            });
                } else {
                    //取消赞
                    ZanHelper.quxiaoZan(head_iv.getContext(), 2, item.getId(),
                            new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(head_iv.getContext(), toastStr);
                                    // Mirrors the like branch: the count goes down by one and the
                                    // flag returns to "0", then the row is rebound if it is still
                                    // listed.
                                    item.setUp_num(item.getUp_num() - 1);
                                    item.setIs_up("0");
                                    int pos = getData().indexOf(item);
                                    if (pos >= 0) {
                                        notifyItemChanged(pos);
                                    }
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(head_iv.getContext(), faildStr);
                                }
                            });
                }
            }
        });
        ImageView zan_iv = helper.getView(R.id.zan_iv);
        // Same rule as the click handler: empty or "0" shows the unliked icon, any other value the
        // liked one.
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        //原评论内容
        LinearLayout item_oldcontent_ll = helper.getView(R.id.item_oldcontent_ll);
        TextView item_oldcontent_tv = helper.getView(R.id.item_oldcontent_tv);
        // Visibility is set in both branches because a recycled holder may have hidden the block
        // while showing an earlier comment.
        if (item.getReply_name().equals("")) {
            item_oldcontent_ll.setVisibility(View.GONE);
        } else {
            item_oldcontent_ll.setVisibility(View.VISIBLE);
            // The quoted line reads "| name:content". Trailing whitespace is trimmed, then the
            // text is HTML-escaped before parsing, so tags in the name or content are shown.
            String _content = trimEnd(("| " + item.getReply_name() + ":" + item.getReply_content()).toCharArray());
            item_oldcontent_tv.setText(Html.fromHtml(TextUtils.htmlEncode(_content)));
            CL.e(TAG, "item_oldcontent_tv:" + item_oldcontent_tv.getText());
        }
        //新评论
        TextView item_newcontent_tv = helper.getView(R.id.item_newcontent_tv);
        // The comment text is trimmed at both ends, then escaped and parsed like the quoted line.
        String _newcontent = trimEnd(("" + item.getComment_content().trim()).toCharArray());
        item_newcontent_tv.setText(Html.fromHtml(TextUtils.htmlEncode(_newcontent)));

        RecyclerView recycleview = helper.getView(R.id.recycleview);
        List<String> imgs = item.getImg_url();
        // Both branches set visibility, since holders are reused between comments with and without
        // images.
        if (RuleUtils.isEmptyList(imgs)) {
            recycleview.setVisibility(View.GONE);
            CL.e(TAG, "隐藏列表");
        } else {
            CL.e(TAG, "显示列表");
            recycleview.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are created on every bind instead of being reused,
            // so the grid only ever holds this item's img_url list.
            PingLunImageAdapter pingLunImageAdapter = new PingLunImageAdapter();
            // Three columns, matching the divisor used to size each cell in PingLunImageAdapter.
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 3));
            recycleview.setAdapter(pingLunImageAdapter);
            pingLunImageAdapter.replaceData(imgs);
        }
    }

    /**
     * Drops trailing characters whose code is at most that of a space (spaces, tabs, newlines and
     * other control characters); leading ones stay. Example: "ok \n" has length 4, the loop stops
     * at len 2 and "ok" is returned; an empty or all-whitespace array gives an empty string.
     */
    public String trimEnd(char[] value) {
        int len = value.length;
        char[] val = value;
        while ((0 < len) && (val[len - 1] <= ' ')) {
            len--;
        }
        return ((0 < 0) || (len < value.length)) ? new String(val).substring(0, len) : new String(val);
    }

    //评论内图片列表适配器
    class PingLunImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Every cell uses item_allpinglun_image, whose item_iv is resized in convert.
         */
        public PingLunImageAdapter() {
            super(R.layout.item_allpinglun_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ImageView item_iv = helper.getView(R.id.item_iv);
            int w = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Cell side is the screen width minus two 16dp margins, four 10dp gaps and 65dp, split
            // across three columns. If dip2px(n) returns 3n on a 1080-pixel-wide screen: (1080 -
            // 96 - 120 - 195) / 3 = 223 pixels.
            int w1 = (w - GlideTools.dip2px(16) * 2 - GlideTools.dip2px(10) * 4 - GlideTools.dip2px(65)) / 3;
            ViewGroup.LayoutParams params = item_iv.getLayoutParams();
            params.width = w1;
            // Height copies width, so every thumbnail is square.
            params.height = params.width;
            item_iv.setLayoutParams(params);
            GlideTools.loadImg(item_iv.getContext(), item, item_iv);
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this comment's whole image list and the tapped cell's current
                    // position, so the viewer opens at that image.
                    LauncherUtils.toShowPic(item_iv.getContext(), getData(), helper.getAdapterPosition());
                }
            });
        }
    }
}
