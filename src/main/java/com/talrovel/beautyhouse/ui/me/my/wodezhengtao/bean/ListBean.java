/*
 * One row holding only a type_name string, used as the element type of MyZhengTaoZuoPinResponse's
 * list.
 */
package com.talrovel.beautyhouse.ui.me.my.wodezhengtao.bean;

public class ListBean {
    private String type_name;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
