package com.talrovel.beautyhouse.ui.main.meituku.bean;

/**
 * A gallery filter option (galleryTypeAll, and next_list of GalleryType).
 */
public class TypeData {
    private int id;
    private String dict_name;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getDict_name() {
        return dict_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
