/*
 * Shows a list of comments, one TextView per row, as styled HTML. A row with reply info shows
 * "replier 回复 commenter: reply text". Any other row shows "commenter: comment text". The name is
 * black and the message is grey.
 */
package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Reply_Info;

public class PingLunAdapter extends BaseQuickAdapter<Comment_list, BaseViewHolder> {


    public PingLunAdapter() {
        super(R.layout.item_zhengwuanliedetails_pinglun);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment_list item) {

        TextView item_tv = helper.getView(R.id.item_tv);

        // The choice depends only on whether reply info is present. In the reply case the item's
        // own comment content is not shown.
        Reply_Info reply_info = item.getReply_info();
        //如果有回复信息，则显示回复信息
        if (reply_info != null) {
            String s = "<font color='#000000'>"+encode(reply_info.getNickname())+" 回复 "+encode(item.getUser_nickname())+": </font><font color='#939393'>"+encode(reply_info.getContent())+"</font>";
            item_tv.setText(Html.fromHtml(s));
        } else {
            String s = "<font color='#000000'>"+ encode(item.getUser_nickname()) +": </font><font color='#939393'>"+ encode(item.getComment_content()) +"</font>";
            item_tv.setText(Html.fromHtml(s));
        }
    }

    /**
     * Every field is escaped with TextUtils.htmlEncode before it goes into the markup, so
     * characters such as < or & show as text instead of being parsed by Html.fromHtml. A null
     * value becomes the text "null".
     */
    private static String encode(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
