/*
 * Carries one record as plain fields with getters and setters: an int id, two category names, a
 * double amount, a remark, two date strings, a long uid and a list of image strings. ListBean
 * nests these under a shared order_date, while each record also keeps its own order_date field.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.bean;

import java.util.List;

public class TwoListBean {

    private int id;
    private String cat_name_one;
    private String cat_name_second;
    /**
     * Stored as a double, so sums pick up binary rounding: adding 0.1 and 0.2 gives
     * 0.30000000000000004, and totals need rounding before display.
     */
    private double money;
    private String remark;
    private String dateline;
    private long uid;
    private String order_date;
    /**
     * The getter hands back this same list object, so edits made by a caller are seen by the bean.
     */
    private List<String> image;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getCat_name_one() {
        return cat_name_one;
    }

    public void setCat_name_one(String cat_name_one) {
        this.cat_name_one = cat_name_one;
    }

    public String getCat_name_second() {
        return cat_name_second;
    }

    public void setCat_name_second(String cat_name_second) {
        this.cat_name_second = cat_name_second;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMoney() {
        return money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDateline() {
        return dateline;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<String> getImage() {
        return image;
    }

}
