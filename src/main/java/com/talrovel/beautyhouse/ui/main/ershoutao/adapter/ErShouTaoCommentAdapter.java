/*
 * Binds comment beans into a row layout whose id the caller supplies, showing the avatar,
 * nickname, time and comment text. When the comment names a replied-to user, a second line quotes
 * that user's name and content; otherwise that line is hidden. trimEnd removes trailing whitespace
 * and control characters from the quoted line before it is shown.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoCommentBean;
import com.privarex.library.base.utils.GlideTools;

public class ErShouTaoCommentAdapter extends BaseQuickAdapter<ErShouTaoCommentBean.DataBean, BaseViewHolder> {

    private Context context;
    private RecyclerView recycleview;

    /**
     * The layout id goes straight to the base adapter, which inflates it for every row.
     */
    public ErShouTaoCommentAdapter(Context context, int item_zhuanxiuhuati_comment_item) {
        super(item_zhuanxiuhuati_comment_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ErShouTaoCommentBean.DataBean item) {
        GlideTools.loadCircleImg(helper.getView(R.id.head_iv).getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.nickname_tv, item.getUser_nickname())
                .setText(R.id.time_tv, item.getCreate_time())
                .setText(R.id.item_newcontent_tv, item.getContent());
        // getReply_name must not be null, since equals is called on it directly.
        if (!item.getReply_name().equals("")) {
            helper.getView(R.id.item_oldcontent_tv).setVisibility(View.VISIBLE);
            // Builds "| name:content", trims trailing whitespace, then HTML-escapes it before
            // parsing, so both parts are shown as plain text.
            helper.setText(R.id.item_oldcontent_tv, Html.fromHtml(TextUtils.htmlEncode(trimEnd(("| " + item.getReply_name() + ":" + item.getReply_content()).toCharArray()))));
        } else {
            // Rows are recycled, so the quote line has to be hidden explicitly here; otherwise it
            // could stay visible from an earlier comment.
            helper.getView(R.id.item_oldcontent_tv).setVisibility(View.GONE);
        }

        // These taps reach the base adapter's child-click listener.
        helper.addOnClickListener(R.id.pinglun_fl);
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.nickname_tv);
    }

    /**
     * Walks back from the end while a char is at or below the space character. For example, "ab
     * \n" has length 4, ends at len 2, and gives "ab". An all-blank array gives "". When nothing
     * is trimmed, the whole array becomes the string.
     */
    public String trimEnd(char[] value) {
        int len = value.length;
        char[] val = value;

        while (0 < len && val[len - 1] <= ' ') {
            len--;
        }
        return ((0 <= 0) && (len >= value.length)) ? new String(val) : new String(val).substring(0, len);
    }
}
