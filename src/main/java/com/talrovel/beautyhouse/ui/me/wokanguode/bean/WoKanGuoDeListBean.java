/*
 * Holds one viewed-item record as plain mutable fields, each read and written only through its own
 * getter and setter, with no logic, validation or conversion in between. Fields never set keep
 * Java defaults: Strings and both lists read as null, and ints read as 0. Setting one field never
 * changes another.
 */
package com.talrovel.beautyhouse.ui.me.wokanguode.bean;

import java.util.List;

/**
 * One item in the viewed-items list. Its type_name_id decides which row layout MyMultAdapter uses.
 */
public class WoKanGuoDeListBean {
    /**
     * Being an int, an unset id reads as 0, so 0 cannot be told apart from a missing value.
     */
    private int id;
    private int type_id;
    /**
     * The time values dateline, publish_time and create_time are Strings that are never parsed
     * here, so their format is whatever was stored.
     */
    private String dateline;
    private String type_name;
    /**
     * 1, 2 and 3 match ZHENGWU, ZHINAN and RIJI in MyMultAdapter. When unset it stays 0, which
     * shows the guide layout.
     */
    private int type_name_id;
    private String title;
    private String publish_time;
    /**
     * These counts are Strings, so they are shown exactly as received, or as "null" when unset.
     */
    private String comment_num;
    private String read_num;
    /**
     * is_attention is text rather than a boolean, so callers have to compare its String value. It
     * is null when unset.
     */
    private String is_attention;
    /**
     * These counts are ints, so an unset value shows as 0 instead of "null".
     */
    private int attention_num;
    private int diary_num;
    private int tally_num;
    /**
     * Whole-house rows load cover_img, while guide rows load cover_images instead.
     */
    private String cover_img;
    private String user_nickname;
    private String avatar;
    private String acreage;
    /**
     * up_num and collect_num are Strings too, so they are kept as received and are null when
     * unset.
     */
    private String up_num;
    private String collect_num;
    private String cover_images;
    private String type;
    /**
     * Shown after the "目前进度" label on diary rows.
     */
    private String stage_name;
    private String city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getType_name_id() {
        return type_name_id;
    }

    /**
     * The setter does no range check, so any int is stored as given.
     */
    public void setType_name_id(int type_name_id) {
        this.type_name_id = type_name_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public int getDiary_num() {
        return diary_num;
    }

    public void setDiary_num(int diary_num) {
        this.diary_num = diary_num;
    }

    public int getTally_num() {
        return tally_num;
    }

    public void setTally_num(int tally_num) {
        this.tally_num = tally_num;
    }

    /**
     * stage_images stays null until it is set, so check for null before iterating it.
     */
    private List<String> stage_images;

    /**
     * The getter returns the stored list object itself. Changes a caller makes to that list show
     * up in this bean.
     */
    public List<String> getStage_images() {
        return stage_images;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy. Later changes to that list
     * appear here, and passing null clears the field.
     */
    public void setStage_images(List<String> stage_images) {
        this.stage_images = stage_images;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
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

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getUp_num() {
        return up_num;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }

    public String getCover_images() {
        return cover_images;
    }

    public void setCover_images(String cover_images) {
        this.cover_images = cover_images;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * create_time, browse_num and reply_num are Strings that are null when unset. Like the other
     * String counts, they hold text rather than numbers.
     */
    private String create_time;
    private String browse_num;
    private String reply_num;
    /**
     * imgs behaves like stage_images: it is null until set and shares its list object with whoever
     * set it.
     */
    private List<String> imgs;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    /**
     * Returns the same reference that setImgs stored, or null if setImgs was never called.
     */
    public List<String> getImgs() {
        return imgs;
    }

    /**
     * The list is stored as is, with no null check or copy.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
