package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

/**
 * One picture of a designer's gallery.
 */
public class Gallery_list {
    private int id;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
