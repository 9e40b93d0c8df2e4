/*
 * One category within a Tally: a cat_name, a total_money string and the category's
 * TallyListDataBean lines. The category total is kept as received; nothing here adds up the lines'
 * money.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import java.util.List;

public class TallyListBean {
    private String cat_name;
    private String total_money;
    private List<TallyListDataBean> data;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public List<TallyListDataBean> getData() {
        return data;
    }

    public void setData(List<TallyListDataBean> data) {
        this.data = data;
    }
}
