/*
 * A filter option whose id and name are read-only. type, sortType and check can be set, so a
 * screen can tag an option with its tab and mark it as chosen.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.bean;

/**
 * A whole-house filter option (wholeHouseType); type and sortType name its tab.
 */
public class TypeData {
    private int id;
    private String dict_name;
    private String type;
    /**
     * This is an int that stays 0 until the reply or setSortType gives it a value.
     */
    private int sortType;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getDict_name() {
        return dict_name;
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
