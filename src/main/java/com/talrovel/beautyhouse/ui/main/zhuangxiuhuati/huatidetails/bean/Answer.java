/*
 * An answer row whose text, pictures and counters are read-only. The exceptions are the like count
 * and the like flag, which setters let a screen update in place.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.bean;

import java.util.List;

/**
 * An answer of /api/member/decorationTopicsDetail.
 */
public class Answer {
    private int id;
    private String avatar;
    private String user_nickname;
    private String answer_content;
    private String dateline;
    /**
     * Pictures are plain Strings here, unlike the beans elsewhere that wrap each path in an
     * object. The list is null when absent.
     */
    private List<String> picture;
    private int comment_num;
    private int collect_num;
    private int up_num;
    private String is_up;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public String getDateline() {
        return dateline;
    }

    public List<String> getPicture() {
        return picture;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getUp_num() {
        return up_num;
    }

    /**
     * Nothing links up_num to is_up. Change both together, or the count and the flag disagree.
     */
    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public String getIs_up() {
        return is_up;
    }

    public void setIs_up(String is_up) {
        this.is_up = is_up;
    }
}
