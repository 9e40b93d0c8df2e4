/*
 * Binds each comment to a row showing the avatar, nickname, time, the quoted comment it replies
 * to, its own text and a grid of images. The like button calls ZanHelper to like or unlike based
 * on the item's is_up flag. On success it edits that same item and asks the adapter to rebind the
 * row, so convert redraws the icon. The comment button opens the reply screen through
 * LauncherUtils. Text passes through trimEnd before Html.fromHtml, so trailing whitespace is gone
 * before markup is parsed.
 */
package com.example.administrator.myapplication.ui.allpinglun.adapter;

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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.allpinglun.bean.Reply_Info;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class AllPingLunAdapter extends BaseQuickAdapter<Comment_list, BaseViewHolder> {

    /**
     * Passed unchanged with ID to LauncherUtils.toHuiDa when a row's comment button is tapped; the
     * adapter reads neither value otherwise.
     */
    int from;
    int ID;

    public AllPingLunAdapter(int from, int id) {
        super(R.layout.item_allpinglun);
        this.from = from;
        this.ID = id;
    }

    /**
     * Runs on every bind, including rebinds caused by notifyItemChanged after a like, so all
     * listeners and the child adapter are set up again each time.
     */
    @Override
    protected void convert(BaseViewHolder helper, Comment_list item) {
        ImageView head_iv = (ImageView) helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);
        TextView nickname_tv = (TextView) helper.getView(R.id.nickname_tv);
        nickname_tv.setText("" + item.getUser_nickname());
        TextView time_tv = (TextView) helper.getView(R.id.time_tv);
        time_tv.setText(item.getDateline());

        FrameLayout pinglun_fl = (FrameLayout) helper.getView(R.id.pinglun_fl);
        pinglun_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.toHuiDa(head_iv.getContext(), ID, item.getId(), from);
            }
        });
        FrameLayout zan_fl = (FrameLayout) helper.getView(R.id.zan_fl);
        zan_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null is_up means the like state is unknown, so the tap is ignored;
                // "0" means not liked yet, and any other value is treated as liked.
                if (TextUtils.isEmpty(item.getIs_up())) {
                    return;
                } else {
                    if ("0".equals(item.getIs_up())) {
                        //没赞过 点赞
                        ZanHelper.zan(head_iv.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String message) {
                                ToastUtil.showMessage(head_iv.getContext(), message);
                                // The item itself is changed, so the new count and flag survive
                                // later rebinds. Its index is looked up again because the list may
                                // have changed while the request ran, and -1 means it is gone.
                                item.setUp_num(item.getUp_num() + 1);
                                item.setIs_up("1");
                                int pos = getData().indexOf(item);
                                if (pos >= 0) {
                                    // Row positions include header views, so the data index is
                                    // shifted by the header count; with one header, data index 2
                                    // is row 3.
                                    notifyItemChanged(pos + getHeaderLayoutCount());
                                }
                            }

                            @Override
                            public void jiaohuFaild(String message) {
                                ToastUtil.showMessage(head_iv.getContext(), message);
                            }
                        });
                    } else {
                        //赞过 就取消赞  取消赞
                        ZanHelper.quxiaoZan(head_iv.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String message) {
                                ToastUtil.showMessage(head_iv.getContext(), message);
                                // Mirror of the like path: the count drops by one and the flag
                                // goes back to "0", so the next tap likes again.
                                item.setUp_num(item.getUp_num() - 1);
                                item.setIs_up("0");
                                int pos = getData().indexOf(item);
                                if (pos >= 0) {
                                    notifyItemChanged(pos + getHeaderLayoutCount());
                                }
                            }

                            @Override
                            public void jiaohuFaild(String message) {
                                ToastUtil.showMessage(head_iv.getContext(), message);
                            }
                        });
                    }
                }
            }
        });
        ImageView zan_iv = (ImageView) helper.getView(R.id.zan_iv);
        // Same reading of is_up as the click handler: empty and "0" show the plain icon, any other
        // value the selected one.
        if (TextUtils.isEmpty(item.getIs_up())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            if ("0".equals(item.getIs_up())) {
                zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
            } else {
                zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
            }
        }
        //评论的内容

        LinearLayout item_oldcontent_ll = (LinearLayout) helper.getView(R.id.item_oldcontent_ll);
        Reply_Info reply_info = item.getReply_info();

        TextView item_oldcontent_tv = (TextView) helper.getView(R.id.item_oldcontent_tv);
        if (reply_info == null) {//没有被回复信息 隐藏该view
            item_oldcontent_ll.setVisibility(View.GONE);
        } else {
            item_oldcontent_ll.setVisibility(View.VISIBLE);

            CL.e(TAG, "昵称:" + reply_info.getNickname() + ",content:" + reply_info.getContent());
            CL.e(TAG, "昵称1:" + reply_info.getUser_nickname() + ",content1:" + reply_info.getComment_content());
            CL.e(TAG, "TextUtils.isEmpty(reply_info.getUser_nickname()):" + TextUtils.isEmpty(reply_info.getUser_nickname()));

            //被回复的评论信息  有可能返回不一样
            String nickName;
            // The reply may carry name and text under either of two field pairs; user_nickname and
            // comment_content win when non-empty and are trimmed, else nickname and content are
            // used as they are. Example: user_nickname " A " with empty comment_content and
            // content "ok" gives "| A:ok".
            if (TextUtils.isEmpty(reply_info.getUser_nickname())) {
                nickName = reply_info.getNickname();
            } else {
                nickName = reply_info.getUser_nickname().trim();
            }

            String content;
            if (TextUtils.isEmpty(reply_info.getComment_content())) {
                content = reply_info.getContent();
            } else {
                content = reply_info.getComment_content().trim();
            }
            CL.e(TAG, "nickName:" + nickName + ",content:" + content);
            item_oldcontent_tv.setText(Html.fromHtml(trimEnd(("| " + nickName + ":" + content).toCharArray())));
            CL.e(TAG, "item_oldcontent_tv:" + item_oldcontent_tv.getText());
        }

        //新的评论内容
        TextView item_newcontent_tv = (TextView) helper.getView(R.id.item_newcontent_tv);

        // The comment's own text is trimmed on both ends before trimEnd and Html.fromHtml render
        // any markup in it.
        item_newcontent_tv.setText(Html.fromHtml(trimEnd(("" + item.getComment_content().trim()).toCharArray())));
        RecyclerView recycleView = (RecyclerView) helper.getView(R.id.recycleview);
        List<String> img_url = item.getImg_url();
        //评论的图片

        if (RuleUtils.isEmptyList(img_url)) {
            recycleView.setVisibility(View.GONE);
            CL.e(TAG, "隐藏列表");
        } else {
            CL.e(TAG, "显示列表");
            recycleView.setVisibility(View.VISIBLE);
            // A fresh child adapter and three-column grid are made on each bind, so a recycled row
            // never keeps the previous comment's images.
            PingLunImageAdapter adapter = new PingLunImageAdapter();
            recycleView.setLayoutManager(new GridLayoutManager(recycleView.getContext(), 3));
            recycleView.setAdapter(adapter);
            adapter.replaceData(img_url);
        }
    }

    /**
     * Shows one image URL per square cell and opens the picture viewer on tap with the whole list
     * and the tapped position.
     */
    class PingLunImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PingLunImageAdapter() {
            super(R.layout.item_allpinglun_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView item_iv = (ImageView) helper.getView(R.id.item_iv);

            // Screen width minus two 16dp margins, four 10dp gaps and 65dp is split three ways; if
            // dip2px gives 48, 30 and 195 on a 1080px screen, 1080 - 96 - 120 - 195 = 669, so each
            // cell is 223px square.
            int device_widthpixels = Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(16.0F) * 2 - GlideTools.dip2px(10.0F) * 4 - GlideTools.dip2px(65.0F);
            int device_width = device_widthpixels / 3;
            ViewGroup.LayoutParams layoutParams = item_iv.getLayoutParams();
            layoutParams.width = device_width;
            layoutParams.height = layoutParams.width;
            item_iv.setLayoutParams(layoutParams);

            GlideTools.loadImg(item_iv.getContext(), item,item_iv );
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so it follows the row if the list
                    // shifts, and is -1 once the row is removed.
                    LauncherUtils.toShowPic(item_iv.getContext(), getData(), helper.getAdapterPosition());
                }
            });
        }
    }

    // Drops trailing whitespace and control characters
    public String trimEnd(char value[]) {
        // st stays 0, so the kept part is always value[0..len); count keeps the first length to
        // tell whether anything was cut.
        int count = value.length;
        int len = value.length;
        int st = 0;

        // Every char at or below ' ' counts as trailing, covering space, tab, newline and other
        // control codes; for "ab \n" len falls from 4 to 2 and "ab" is returned. An empty array
        // skips the loop and gives "".
        while ((st < len) && (value[len - 1] <= ' ')) {
            len--;
        }
        char[] chars;
        if (len < count) {
            chars = new String(value).substring(st, len - st).toCharArray();
        } else {
            chars = value;
        }
        return new String(chars);
    }
}
