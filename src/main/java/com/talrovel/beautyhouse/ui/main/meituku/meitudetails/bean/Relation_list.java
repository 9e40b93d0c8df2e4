/*
 * Plain holder for one related item: nine private fields, each with a getter and a setter and no
 * checks, so a field never assigned keeps null or 0. MeiTuDeatailsAnLiAdapter reads uid,
 * collect_num, desc, imgUrl and avatar from it to fill a card.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean;

public class Relation_list {

    private int id;
    /**
     * uid is a long while id is an int, so code that copies one into the other needs a cast.
     */
    private long uid;
    private String imgUrl;
    private String desc;
    private int up_num;
    private int collect_num;
    private int comment_num;
    /**
     * dateline is kept as raw text; nothing here parses it into a date.
     */
    private String dateline;
    private String avatar;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDateline() {
        return dateline;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
