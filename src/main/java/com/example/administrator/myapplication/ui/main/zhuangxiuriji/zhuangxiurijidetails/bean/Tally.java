/*
 * Holds a spending tally: an overall total_money string plus a list of TallyListBean groups, each
 * carrying its own category total and entries.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import java.util.List;

public class Tally {
    private String total_money;//总金额
    private List<TallyListBean> list;

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setList(List<TallyListBean> tallyList) {
        this.list = tallyList;
    }

    public List<TallyListBean> getList() {
        return list;

    }
}
