/*
 * Binds each comment record to an item_allpinglun row showing the avatar, nickname, time, like
 * count and icon, an optional quoted reply, the body text and an image grid. Tapping the avatar or
 * nickname opens a details screen chosen by the commenter's group_id. Tapping the reply area opens
 * a reply screen using the adapter's from and ID. Tapping like calls ZanHelper to add or remove a
 * like, and on success updates the item in memory and redraws its row. The inner
 * PingLunImageAdapter sizes each picture as a square and opens a viewer with the whole URL list.
 */
package com.talrovel.beautyhouse.ui.allpinglun.adapter;

import android.content.res.Resources;
import android.os.Bundle;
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
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Reply_Info;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class AllPingLunAdapter extends BaseQuickAdapter<Comment_list, BaseViewHolder> {
    /**
     * Source code forwarded to the reply launchers; the value 7 selects toZhuangxXiuRiJiHuiDa
     * instead of toHuiDa.
     */
    int from;
    /**
     * Passed unchanged as the first id argument to both reply launchers.
     */
    int ID;
    public AllPingLunAdapter(int from, int ID) {
        super(R.layout.item_allpinglun);
        this.from = from;
        this.ID = ID;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment_list item) {
        ImageView head_iv = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);
        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a uid or group_id there is nothing to parse or route on, so the tap is
                // ignored.
                if(item.getUid() == null || item.getGroup_id() == null){
                    return;
                }
                Bundle bundle = new Bundle();
                // Reads the row through getData() at the holder's current adapter position rather
                // than the captured item; the uid string must parse as a decimal int.
                bundle.putInt("ID", Integer.parseInt(getData().get(helper.getAdapterPosition()).getUid()));
                // Group ids "1" to "4" map to four different details screens; any other value
                // builds the bundle but opens nothing.
                if (getData().get(helper.getAdapterPosition()).getGroup_id().equals("1")){
                    Launcher.openActivity(head_iv.getContext(), UserDetailsActivity.class, bundle);
                }else if (getData().get(helper.getAdapterPosition()).getGroup_id().equals("2")){
                    Launcher.openActivity(head_iv.getContext(), DesignerDetailsActivity.class, bundle);
                }else if (getData().get(helper.getAdapterPosition()).getGroup_id().equals("3")){
                    Launcher.openActivity(head_iv.getContext(), XianZhuangHouFuDetailsActivity.class, bundle);
                }else if (getData().get(helper.getAdapterPosition()).getGroup_id().equals("4")){
                    Launcher.openActivity(head_iv.getContext(), ShangPinYanXuanDetailsActivity.class, bundle);
                }

            }
        });
        TextView nickname_tv = helper.getView(R.id.nickname_tv);
        nickname_tv.setText(item.getUser_nickname()+"");
        nickname_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard and routing as the avatar handler, so both views lead to the same
                // screen.
                if(item.getUid() == null || item.getGroup_id() == null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("ID", Integer.parseInt(getData().get(helper.getAdapterPosition()).getUid()));
                if (getData().get(helper.getAdapterPosition()).getGroup_id().equals("1")){
                    Launcher.openActivity(head_iv.getContext(), UserDetailsActivity.class, bundle);
                }else if (getData().get(helper.getAdapterPosition()).getGroup_id().equals("2")){
                    Launcher.openActivity(head_iv.getContext(), DesignerDetailsActivity.class, bundle);
                }else if (getData().get(helper.getAdapterPosition()).getGroup_id().equals("3")){
                    Launcher.openActivity(head_iv.getContext(), XianZhuangHouFuDetailsActivity.class, bundle);
                }else if (getData().get(helper.getAdapterPosition()).getGroup_id().equals("4")){
                    Launcher.openActivity(head_iv.getContext(), ShangPinYanXuanDetailsActivity.class, bundle);
                }

            }
        });
        TextView time_tv = helper.getView(R.id.time_tv);
        time_tv.setText(item.getDateline());
        FrameLayout pinglun_fl = helper.getView(R.id.pinglun_fl);
        pinglun_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both launchers receive the list's ID, this comment's id and from; only the
                // target screen differs.
                if (from == 7){
                    LauncherUtils.toZhuangxXiuRiJiHuiDa(head_iv.getContext(),ID,item.getId(),from);
                }else {
                    LauncherUtils.toHuiDa(head_iv.getContext(),ID,item.getId(),from);
                }
            }
        });
        helper.setText(R.id.tv_zan_num,item.getUp_num()+"");
        FrameLayout zan_fl = helper.getView(R.id.zan_fl);
        zan_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null is_up means the like state is unknown, so the tap does nothing
                // rather than guess a direction.
                if (TextUtils.isEmpty(item.getIs_up())){
                    return;
                }
                // "0" means not yet liked, so this sends a like; any other non-empty value sends
                // an unlike. The 2 is the target type code handed to ZanHelper.
                if ("0".equals(item.getIs_up())){
                    ZanHelper.zan(head_iv.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(head_iv.getContext(), toastStr);
                            // The model is patched locally instead of reloading the list; for
                            // example, up_num 5 with is_up "0" becomes 6 with is_up "1".
                            item.setUp_num(item.getUp_num()+1);
                            item.setIs_up("1");
                            // The position is looked up again because the list may have changed
                            // while the request was pending; indexOf returns -1 if the item is
                            // gone, and then no row is redrawn.
                            int pos = getData().indexOf(item);
                            if (pos >= 0){
                                notifyItemChanged(pos);
                            }
                        }
                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(head_iv.getContext(), faildStr);
                        }
                    });
                }else {
                    ZanHelper.quxiaoZan(head_iv.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(head_iv.getContext(), toastStr);
                            // Mirror of the like path: up_num 6 with is_up "1" becomes 5 with
                            // is_up "0".
                            item.setUp_num(item.getUp_num()-1);
                            item.setIs_up("0");
                            int pos = getData().indexOf(item);
                            if (pos >= 0){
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
        // The icon mirrors the tap logic: empty or "0" shows the unselected image, and anything
        // else shows the selected one.
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())){
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }
        LinearLayout item_oldcontent_ll = helper.getView(R.id.item_oldcontent_ll);
        Reply_Info reply_info = item.getReply_info();
        TextView item_oldcontent_tv = helper.getView(R.id.item_oldcontent_tv);
        // Visibility is set in both branches because row views are recycled and may still carry
        // the previous item's state.
        if (reply_info == null){
            item_oldcontent_ll.setVisibility(View.GONE);
        }else {
            item_oldcontent_ll.setVisibility(View.VISIBLE);
            CL.e(TAG, "昵称:"+reply_info.getNickname()+",content:"+reply_info.getContent());
            CL.e(TAG, "昵称1:"+reply_info.getUser_nickname()+",content1:"+reply_info.getComment_content());
            CL.e(TAG, "TextUtils.isEmpty(reply_info.getUser_nickname()):"+TextUtils.isEmpty(reply_info.getUser_nickname()));
            // Prefers the trimmed user_nickname and falls back to nickname; the next line does the
            // same with comment_content and content.
            String nickName = TextUtils.isEmpty(reply_info.getUser_nickname())?reply_info.getNickname():reply_info.getUser_nickname().trim();
            String content = TextUtils.isEmpty(reply_info.getComment_content())?reply_info.getContent():reply_info.getComment_content().trim();
            CL.e(TAG, "nickName:"+nickName+",content:"+content);
            // The "| " prefix marks the quoted line. The whole string is HTML-escaped before
            // Html.fromHtml, so tags inside nickname or content are shown as text.
            String _content = trimEnd(("| "+nickName+":"+content).toCharArray());
            item_oldcontent_tv.setText(Html.fromHtml(TextUtils.htmlEncode(_content)));
            CL.e(TAG, "item_oldcontent_tv:"+item_oldcontent_tv.getText());
        }
        TextView item_newcontent_tv = helper.getView(R.id.item_newcontent_tv);
        // The body text gets the same trailing-whitespace trim and HTML escaping as the quoted
        // line.
        String _newcontent = trimEnd(("" + item.getComment_content().trim()).toCharArray());
        item_newcontent_tv.setText(Html.fromHtml(TextUtils.htmlEncode(_newcontent)));
        RecyclerView recycleview = helper.getView(R.id.recycleview);
        List<String> imgs = item.getImg_url();
        // Visibility is set in both branches here too, so a recycled row never shows another
        // comment's pictures.
        if (RuleUtils.isEmptyList(imgs)){
            recycleview.setVisibility(View.GONE);
            CL.e(TAG, "隐藏列表");
        }else {
            CL.e(TAG, "显示列表");
            recycleview.setVisibility(View.VISIBLE);
            // A fresh three-column grid adapter is built on each bind and filled with this
            // comment's URLs.
            PingLunImageAdapter pingLunImageAdapter = new PingLunImageAdapter();
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(),3));
            recycleview.setAdapter(pingLunImageAdapter);
            pingLunImageAdapter.replaceData(imgs);
        }
    }
    /**
     * Moves len back from the end while the last char is <= ' ', which covers spaces and control
     * characters such as newline and tab. For example, "| a:b \n" becomes "| a:b". st stays 0, so
     * leading whitespace is kept. An all-whitespace input yields "", and when nothing is cut the
     * whole array is returned as a new String.
     */
    public String trimEnd(char[] value) {
        int len = value.length;
        int st = 0;
        char[] val = value;

        while ((st < len) && (val[len - 1] <= ' ')) {
            len--;
        }
        return (st > 0 || len < value.length) ? new String(val).substring(st, len) : new String(val);
    }
    //图片列表
    class PingLunImageAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
        public PingLunImageAdapter() {
            super(R.layout.item_allpinglun_image);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView item_iv = helper.getView(R.id.item_iv);
            // Uses the full system display width, not the width of the parent view.
            int w = Resources.getSystem().getDisplayMetrics().widthPixels;
            //(屏幕宽度-(没用的留白)-(外层包裹间隔)-(item间隔)-(文本宽度))/3
            int w1 = (w - GlideTools.dip2px(16)*2 - GlideTools.dip2px(10)*4 - GlideTools.dip2px(65))/3;
            ViewGroup.LayoutParams params = item_iv.getLayoutParams();
            params.width = w1;
            // Height copies the width, so each cell is square.
            params.height = params.width;
            item_iv.setLayoutParams(params);

            GlideTools.loadImg(item_iv.getContext(), item, item_iv);
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole URL list with the tapped position, so the viewer can open
                    // on that picture and page through the rest.
                    LauncherUtils.toShowPic(item_iv.getContext(),getData(),helper.getAdapterPosition());
                }
            });
        }
    }

}
