/*
 * Holds one image of a gallery section. imgUrl feeds ImageAdapter and the viewer list built in
 * ContentAdapter, while id and the per-image counts are only stored and read back.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean;

public class Info {

    private int id;
    /**
     * imgUrl reaches the image loader and the viewer unchecked, and a null stays null.
     */
    private String imgUrl;
    private int up_num;
    private int collect_num;
    private int comment_num;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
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

}
