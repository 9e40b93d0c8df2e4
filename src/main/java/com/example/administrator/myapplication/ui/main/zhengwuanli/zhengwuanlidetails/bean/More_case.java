/*
 * Carries one related case shown as a card by AnLiAdapter, with cover, title, counters, acreage
 * and publisher avatar. It is a plain holder with getters and setters and no behaviour of its own.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean;

/**
 * 更多案例
 */
public class More_case {

    private int id;
    private String cover_img;
    private String title;
    /**
     * A long here, while Data keeps its publish_id as an int; any copy between the two needs a
     * narrowing cast.
     */
    private long publish_id;
    private String apartment;
    private String acreage;
    /**
     * Counters are strings rather than ints, so AnLiAdapter writes them to its TextViews unchanged
     * with no number formatting.
     */
    private String collect_num;
    private String comment_num;
    private String read_num;
    private String up_num;
    private String user_nickname;
    /**
     * Loaded by AnLiAdapter through the circle loader, so this picture always appears round on the
     * card.
     */
    private String avatar;

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }
    public String getCover_img() {
        return cover_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setPublish_id(long publish_id) {
        this.publish_id = publish_id;
    }
    public long getPublish_id() {
        return publish_id;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }
    public String getApartment() {
        return apartment;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }
    public String getAcreage() {
        return acreage;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }
    public String getCollect_num() {
        return collect_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }
    public String getComment_num() {
        return comment_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }
    public String getRead_num() {
        return read_num;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }
    public String getUp_num() {
        return up_num;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getAvatar() {
        return avatar;
    }
}
