/*
 * Describes one video with its ids, text, author, media addresses, cover size, counts and a local
 * check flag. Every field type it holds is serializable, so a whole instance can be written with
 * Java serialization. It shares its simple name with the member profile Data in the gerenzhongxin
 * bean package, so code that uses both must qualify one of them.
 */
package com.talrovel.beautyhouse.ui.shipin.bean;

import java.io.Serializable;

/**
 * One video in a list. check marks it as selected in a list's edit mode.
 */
public class Data implements Serializable {
    private int id;
    /**
     * uid is a long while id is an int, so an id above 2147483647 cannot be held here, while uid
     * can hold values that large.
     */
    private long uid;
    private String group_id;
    private String title;
    private String desc;
    private String user_nickname;
    private String avatar;
    private String url;
    private String cover_img;
    /**
     * Cover size is kept as text; e.g. "720" by "1280" parses to 720 / 1280 = 0.5625 as width over
     * height, and a null, empty or "0" height must be caught before dividing.
     */
    private String v_width;
    private String v_height;
    private int comment_num;
    private int collect_num;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getV_width() {
        return v_width;
    }

    public void setV_width(String v_width) {
        this.v_width = v_width;
    }

    public String getV_height() {
        return v_height;
    }

    public void setV_height(String v_height) {
        this.v_height = v_height;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
