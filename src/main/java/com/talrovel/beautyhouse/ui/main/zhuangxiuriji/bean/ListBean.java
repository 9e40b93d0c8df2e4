/*
 * A plain mutable holder for one list entry. It carries counts as ints (collect, read, up,
 * attention, diary, comment), yes/no state as strings (is_attention, is_collect, is_up), stage
 * names and images, author fields and a local isCheck flag. The accessors only read and write
 * fields, with no checks, defaults or copies. The list fragment edits the counts and flags in
 * place when events arrive and then redraws the row, so the bean's state is whatever the last
 * response or event left.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean;

import java.util.List;

public class ListBean {

    private String selected;
    private int id;
    private String title;
    /**
     * Kept as text, but the fragment passes it to Integer.parseInt for a profile page's "ID"
     * extra, so it must hold decimal digits.
     */
    private String uid;
    private String avatar;
    /**
     * The fragment picks which profile page to open by matching this against "1" to "4"; any other
     * value opens nothing on an avatar or nickname tap.
     */
    private String group_id;
    private String dateline;
    /**
     * The fragment moves this and up_num, read_num and attention_num by exactly one per event, in
     * step with the matching flag string.
     */
    private int collect_num;
    private int read_num;
    private int up_num;
    private String is_attention;
    private int diary_num;
    private int comment_num;
    /**
     * Set to "1" or "0" by the fragment when an entry is collected or uncollected; is_up and
     * is_attention follow the same pattern.
     */
    private String is_collect;
    private String is_up;
    private String stage_name;
    private int attention_num;
    private String user_nickname;

    private String city;
    /**
     * Unlike the other counts, this one is a String and is never changed by arithmetic in the
     * fragment.
     */
    private String tally_num;


    private boolean isCheck;

    /**
     * Stored by reference, so a caller that changes the list it passed or got back also changes
     * this bean's list.
     */
    private List<String> stage_images;

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDateline() {
        return dateline;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getStage_name() {
        return stage_name;
    }


    public void setStage_images(List<String> stage_images) {
        this.stage_images = stage_images;
    }

    public List<String> getStage_images() {
        return stage_images;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }



    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }



    public void setDiary_num(int diary_num) {
        this.diary_num = diary_num;
    }

    public int getDiary_num() {
        return diary_num;
    }



    public void setTally_num(String tally_num) {
        this.tally_num = tally_num;
    }

    public String getTally_num() {
        return tally_num;
    }



    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_up() {
        return is_up;
    }

    public void setIs_up(String is_up) {
        this.is_up = is_up;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
