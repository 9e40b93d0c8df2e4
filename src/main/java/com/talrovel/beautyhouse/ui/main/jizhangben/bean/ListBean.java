/*
 * Holds one date group: an order_date, a weekend label and the TwoListBean entries under it, with
 * plain getters and setters and no checks.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.bean;

import java.util.List;

public class ListBean {

    private String order_date;
    private String weekend;
    private List<TwoListBean> list;

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    public String getWeekend() {
        return weekend;
    }

    public void setList(List<TwoListBean> list) {
        this.list = list;
    }

    public List<TwoListBean> getList() {
        return list;
    }

}
