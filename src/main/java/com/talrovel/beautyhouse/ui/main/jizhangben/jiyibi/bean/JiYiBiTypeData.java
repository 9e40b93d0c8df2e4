/*
 * Name, id and the isCheck flag the adapters show as selected.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean;

public class JiYiBiTypeData {

    public String dict_name;
    public int id;
    public boolean isCheck;

}
