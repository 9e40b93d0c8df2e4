package com.talrovel.beautyhouse.ui.designer.bean;

import java.io.Serializable;

/**
 * One picture of a designer in the designer list.
 */
public class Gallery implements Serializable {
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
