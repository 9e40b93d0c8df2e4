/*
 * Turns each Comment_list into one styled line in item_tv, using HTML font tags that show the
 * names in black and the text in grey. Whether reply_info is present picks the layout: a reply
 * line, or a plain comment line.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.allpinglun.bean.Reply_Info;

public class PingLunAdapter extends BaseQuickAdapter<com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list, BaseViewHolder> {

    public PingLunAdapter() {
        super(R.layout.item_zhengwuanliedetails_pinglun);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment_list item) {
        TextView textView = helper.getView(R.id.item_tv);
        Reply_Info reply_info = item.getReply_info();
        // With reply_info the line reads "<reply nickname> 回复 <item nickname>: <reply content>".
        // For example, nicknames A and B with content hi give "A 回复 B: hi", and the comment's own
        // content is not shown.
        if (reply_info != null) {
            // reply_info.getNickname() 回复人的名字
            //item.getUser_nickname()对称的名字
            // reply_info.getContent(); 回复的内容

            textView.setText(Html.fromHtml("<font color='#000000'>"+ TextUtils.htmlEncode(String.valueOf(reply_info.getNickname())) + " 回复 " + TextUtils.htmlEncode(String.valueOf(item.getUser_nickname())) + ": "+"</font>"+"<font color='#939393'>"+ TextUtils.htmlEncode(String.valueOf(reply_info.getContent()))+"</font>"));
        } else {
            // With no reply_info the line is "<nickname>: <comment content>", using the same
            // colours and escaping.
            textView.setText(Html.fromHtml("<font color='#000000'>"+ TextUtils.htmlEncode(String.valueOf(item.getUser_nickname())) + ": "+"</font>"+"<font color='#939393'>"+ TextUtils.htmlEncode(String.valueOf(item.getComment_content()))+"</font>"));
        }
    }
}
