/*
 * Public-field record of dict_name, id and isCheck; isCheck starts false, so every new entry
 * begins unchecked.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.bean;

public class JiYiBiTypeData {

    public String dict_name;
    public int id;
    public boolean isCheck;

}
