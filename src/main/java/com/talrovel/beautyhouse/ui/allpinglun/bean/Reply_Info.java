/*
 * Plain Serializable holder, which Comment_list needs because it keeps one in a serialized field.
 * No getter falls back to the other name pair, so a reader must check both; whichever pair was
 * never set stays null.
 */
package com.talrovel.beautyhouse.ui.allpinglun.bean;

import java.io.Serializable;

/**
 * The comment that a comment answers. Some replies name it nickname/content, others user_nickname/comment_content.
 */
public class Reply_Info implements Serializable {
    private String nickname;
    private String content;
    /**
     * Second pair: read these when nickname and content are null.
     */
    private String user_nickname;
    private String comment_content;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }
}
