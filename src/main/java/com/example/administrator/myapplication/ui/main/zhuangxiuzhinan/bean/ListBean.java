/*
 * Holds one guide entry as the list adapter reads it: identity, texts, counts and the favourite
 * flag, each with a plain getter and setter and no checks.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean;

public class ListBean {
    private int id;
    private long build_id;
    private String title;
    private int read_num;
    /**
     * Shown as text in the row and changed by one in place when a favourite is added or removed.
     */
    private int collect_num;
    private String cover_images;
    private String type;
    /**
     * Defaults to false, and the adapter neither reads nor writes it.
     */
    private boolean isCheck;

    /**
     * Kept as a String. The adapter treats null, empty or "0" as not favourited and writes "1" or
     * "0" after a successful change.
     */
    private String is_collect;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setBuild_id(long build_id) {
        this.build_id = build_id;
    }

    public long getBuild_id() {
        return build_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCover_images(String cover_images) {
        this.cover_images = cover_images;
    }

    public String getCover_images() {
        return cover_images;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
