/*
 * A read-only comment row holding the author, text, time and like count. It shares its simple name
 * with the comment type in the all-comments package, so each import must pick the right one.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

/**
 * One comment row of the older diary comment list (RiJiAdapter).
 */
public class Comment_list {

    private String avatar;
    private String user_nickname;
    private String comment_content;
    private String dateline;
    /**
     * This defaults to 0 when absent and has no setter.
     */
    private int up_num;

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getDateline() {
        return dateline;
    }

    public int getUp_num() {
        return up_num;
    }
}
