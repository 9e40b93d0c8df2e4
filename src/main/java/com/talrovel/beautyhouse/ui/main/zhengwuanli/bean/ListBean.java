/*
 * A whole-house case row whose identity, text and counters come from the reply. Four setters let a
 * screen update the collect and like counts and flags in place. check holds a selection state that
 * only setCheck changes.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.bean;

/**
 * A whole-house case row (Wholehouse/index list, wholeHouseDetail more_case).
 */
public class ListBean {
    /**
     * id is an int, but publish_id, group_id and diary_id are Strings, so compare each with a
     * value of its own type.
     */
    private int id;
    private String publish_id;
    private String group_id;
    private String title;
    private String cover_img;
    private String acreage;
    private String avatar;
    private String user_nickname;
    private String diary_id;
    private String selected;
    private int read_num;
    private int comment_num;
    private int collect_num;
    private int up_num;
    /**
     * These flags are Strings, not booleans. Compare them with equals, because == on strings
     * compares references.
     */
    private String is_collect;
    private String is_up;
    /**
     * This starts false and has no link to any other field.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getPublish_id() {
        return publish_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getDiary_id() {
        return diary_id;
    }

    public String getSelected() {
        return selected;
    }

    public int getRead_num() {
        return read_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    /**
     * Counts and flags are separate fields with nothing tying them together. When one changes, the
     * caller must update its partner, or the row shows, for example, a new collect flag beside the
     * old count.
     */
    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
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
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
