/*
 * Holds one related-article entry with an int id, cover image, title, and read and collect counts.
 * The counts are kept as Strings, unlike the int counts in ListBean.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

public class More_article {

    private int id;
    private String cover_images;
    private String title;
    private String read_num;
    private String collect_num;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCover_images(String cover_images) {
        this.cover_images = cover_images;
    }

    public String getCover_images() {
        return cover_images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getRead_num() {
        return read_num;
    }

    /**
     * Any numeric change to collect_num would have to parse the String first, because the field is
     * not an int.
     */
    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

}
