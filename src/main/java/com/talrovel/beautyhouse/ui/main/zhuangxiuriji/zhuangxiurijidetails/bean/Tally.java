/*
 * Top of a budget breakdown: a total_money string plus a list of TallyListBean categories, each
 * holding its own line items; the total is stored as given, not summed here.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import java.util.List;

public class Tally {

    private String total_money;//合计预算
    private List<TallyListBean> list;

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }


    public String getTotal_money() {
        return total_money;
    }

    public void setList(List<TallyListBean> list) {
        this.list = list;
    }

    public List<TallyListBean> getList() {
        return list;
    }
}
