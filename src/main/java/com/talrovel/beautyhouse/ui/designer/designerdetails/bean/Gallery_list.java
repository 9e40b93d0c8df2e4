/*
 * One gallery picture, holding an int id and an image address. Being Serializable, an instance can
 * be put into an Intent or Bundle as an extra.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import java.io.Serializable;

/**
 * One picture of a designer's gallery.
 */
public class Gallery_list implements Serializable {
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
