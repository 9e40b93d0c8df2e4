/*
 * Binds one comment per row: avatar, nickname, time, an optional quoted reply, the comment text, a
 * like toggle with count, and a three-column grid of attached images. A tap on the reply area
 * opens the reply screen for this picture post and comment. A like tap sends a request, and on
 * success it changes the bound item and rebinds its row. Attached images use a nested adapter, and
 * a tap on one opens a viewer over the whole list.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails.adapter;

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

public class MeiTuCommentAdapter extends BaseQuickAdapter<MeiTuCommentResponse.DataBean, BaseViewHolder> {
    private Context context;
    private RecyclerView recycleview;
    /**
     * Id passed to every reply launch together with the comment's own id.
     */
    int ID;

    /**
     * The row layout is supplied by the caller, so it must contain every view id that convert
     * looks up.
     */
    public MeiTuCommentAdapter(Context context, int layoutResId, int ID) {
        super(layoutResId);
        this.context = context;
        this.ID = ID;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MeiTuCommentResponse.DataBean item) {
        //用户相关操作
        final ImageView head_iv = (ImageView) helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);
        TextView nickname_tv = (TextView) helper.getView(R.id.nickname_tv);
        nickname_tv.setText("" + item.getUser_nickname());
        TextView time_tv = (TextView) helper.getView(R.id.time_tv);
        time_tv.setText(item.getDateline());

        FrameLayout pinglun_fl = (FrameLayout) helper.getView(R.id.pinglun_fl);
        // Opens the reply screen with this adapter's ID, the comment id and a fixed 0.
        pinglun_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回复评论
                LauncherUtils.toMeiTuHuiDa(head_iv.getContext(), ID, item.getId(), 0);
            }
        });


        // Avatar and nickname taps go to the adapter's child click listener.
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.nickname_tv);


//点赞
        helper.setText(R.id.tv_zan_num, item.getUp_num() + "");
        FrameLayout zan_fl = (FrameLayout) helper.getView(R.id.zan_fl);
        zan_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the item captured at bind time. The success handlers
                // update that item and rebind its row, if still listed.
                if (TextUtils.isEmpty(item.getIs_up())) {
                    return;
                }
                // A "0" state sends a like request and any other non-empty value sends an unlike
                // request. Type 2 is passed here, where the post adapter passes 1.
                if ("0".equals(item.getIs_up())) {
                    ZanHelper.zan(head_iv.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(head_iv.getContext(), toastStr);
                            // A successful like raises the count by one, for example 7 to 8,
                            // before the row is redrawn.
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
                    ZanHelper.quxiaoZan(head_iv.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(head_iv.getContext(), toastStr);
                            // A successful unlike lowers the count by one, for example 8 to 7.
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
        final ImageView zan_iv = (ImageView) helper.getView(R.id.zan_iv);
        // The icon is drawn from the bind-time state. A success callback rebinds the row, which
        // redraws the icon here.
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }


//老内容
        LinearLayout item_oldcontent_ll = (LinearLayout) helper.getView(R.id.item_oldcontent_ll);
        TextView item_oldcontent_tv = (TextView) helper.getView(R.id.item_oldcontent_tv);
        // reply_name must be non-null. An empty string hides the quote block.
        if (item.getReply_name().equals("")) {
            item_oldcontent_ll.setVisibility(View.GONE);
        } else {
            item_oldcontent_ll.setVisibility(View.VISIBLE);
            // The text is built as "| name:content", trimmed at the end, then HTML-escaped before
            // parsing, so markup inside it is shown as typed.
            String _content = trimEnd(("| " + item.getReply_name() + ":" + item.getReply_content()).toCharArray());
            item_oldcontent_tv.setText(Html.fromHtml(TextUtils.htmlEncode(_content)));
            CL.e(TAG, "item_oldcontent_tv:" + item_oldcontent_tv.getText());
        }

//新内容
        TextView item_newcontent_tv = (TextView) helper.getView(R.id.item_newcontent_tv);
        // Leading and trailing whitespace are removed before the escape and HTML parse.
        String _newcontent = trimEnd(("" + item.getComment_content().trim()).toCharArray());
        item_newcontent_tv.setText(Html.fromHtml(TextUtils.htmlEncode(_newcontent)));
//上传到图片
        RecyclerView recycleview = (RecyclerView) helper.getView(R.id.recycleview);
        // With no attached images the grid is hidden. Otherwise a new image adapter and 3-column
        // grid are set on every bind.
        List<String> imgs = item.getImg_url();
        if (RuleUtils.isEmptyList(imgs)) {
            recycleview.setVisibility(View.GONE);
            CL.e(TAG, "隐藏列表");
        } else {
            CL.e(TAG, "显示列表");
            recycleview.setVisibility(View.VISIBLE);
            PingLunImageAdapter pingLunImageAdapter = new PingLunImageAdapter();
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 3));
            recycleview.setAdapter(pingLunImageAdapter);
            pingLunImageAdapter.replaceData(imgs);
        }


    }

    /**
     * Drops trailing characters whose code is at or below a space, which covers spaces, tabs and
     * newlines. The start is never trimmed because st stays 0. For example "ab \n" becomes "ab",
     * an all-blank input becomes "", and a string with nothing to trim is returned unchanged.
     */
    public String trimEnd(char[] value) {
        int len = value.length;
        int st = 0;
        char[] val = value;
        while ((st < len) && (val[len - 1] <= ' ')) {
            len--;
        }
        return ((st > 0) || (len < value.length)) ? new String(val).substring(st, len) : new String(val);
    }

    /**
     * Shows each image URL as a square thumbnail.
     */
    class PingLunImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PingLunImageAdapter() {
            super(R.layout.item_allpinglun_image);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView item_iv = (ImageView) helper.getView(R.id.item_iv);
            //设置宽高
            int w = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Takes the screen width minus 2×16dp, 4×10dp and 65dp, then divides by three. On a
            // 1080 px screen at 3 px per dp that gives (1080 − 96 − 120 − 195) / 3 = 223 px, which
            // is also used as the height.
            int w1 = (w - GlideTools.dip2px(16) * 2 - GlideTools.dip2px(10) * 4 - GlideTools.dip2px(65)) / 3;
            ViewGroup.LayoutParams params = item_iv.getLayoutParams();
            params.width = w1;
            params.height = params.width;
            item_iv.setLayoutParams(params);

            GlideTools.loadImg(item_iv.getContext(), item, item_iv);

            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets every URL in this grid and opens at the tapped position.
                    LauncherUtils.toShowPic(item_iv.getContext(),getData(), helper.getAdapterPosition());
                }
            });
        }
    }

}
