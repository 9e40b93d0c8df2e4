/*
 * One gallery entry: its id, author, description, picture address and size, collect count and
 * collect flag. collect_num and is_collect are the reply fields with setters, so a row can be
 * changed locally after parsing. isCheck is a separate selection flag kept beside them.
 */
package com.talrovel.beautyhouse.ui.main.meituku.bean;

/**
 * One picture set of /api/member/galleryList.
 */
public class ListBean {
    private int id;
    private String uid;
    private String group_id;
    private String nickname;
    private String avatar;
    private String desc;
    private String imgUrl;
    /**
     * Width and height arrive as text and need parsing before they can be used as numbers.
     */
    private String i_width;
    private String i_height;
    private int collect_num;
    private String is_collect;
    /**
     * Public, and also reached through isCheck() and setCheck(). Both paths touch the same field,
     * which starts false.
     */
    public boolean isCheck;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getI_width() {
        return i_width;
    }

    public String getI_height() {
        return i_height;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
