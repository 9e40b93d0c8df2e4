/*
 * A plain category holder with an int id and a dict_name string, read and written only through its
 * getters and setters.
 */
package com.talrovel.beautyhouse.ui.zuopinshipin.bean;

/**
 * One video category.
 */
public class VideoCategoryBean {
    private int id;
    private String dict_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDict_name() {
        return dict_name;
    }

    public void setDict_name(String dict_name) {
        this.dict_name = dict_name;
    }
}
