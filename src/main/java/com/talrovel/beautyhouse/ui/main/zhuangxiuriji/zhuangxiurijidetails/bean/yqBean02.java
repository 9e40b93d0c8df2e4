package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import java.util.List;

/**
 * Groups one trade's requirement entries for the strip list. type "0" to "4" names the trade:
 * plasterer, carpentry, hydropower, paint, other.
 */
public class yqBean02 {

    private String type;
    private List<yqBean> list;

    public yqBean02(String type, List<yqBean> list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public List<yqBean> getList() {
        return list;
    }
}
