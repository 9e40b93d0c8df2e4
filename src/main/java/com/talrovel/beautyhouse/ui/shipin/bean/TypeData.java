/*
 * A serializable category record with an id, a dictionary name, the type and sortType of the
 * first-level entry it sits under, and a boolean check flag, all reached through plain getters and
 * setters.
 */
package com.talrovel.beautyhouse.ui.shipin.bean;

import java.io.Serializable;

/**
 * A category (dictionary entry). type and sortType record the first-level entry it sits under.
 */
public class TypeData implements Serializable {
    private int id;
    private String dict_name;
    private String type;
    private int sortType;
    /**
     * check is false on a new instance; within this class only setCheck changes it.
     */
    private boolean check;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
