/*
 * Holds the detail record of one TuanGou entry: text fields, four int counters, an image path, a
 * group_count and its list of comments, each exposed through a plain getter and setter. Because it
 * implements Serializable, a whole record can be written into an Intent or Bundle. This only
 * succeeds when every Comment_list element in comment_list is itself serializable.
 */
package com.talrovel.beautyhouse.ui.main.tuangou.tuangoudetails.bean;

import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;

import java.io.Serializable;
import java.util.List;

public class TuanGouDetailsData implements Serializable {

    private int id;
    private String title;
    private String dateline;
    /**
     * This is kept as a String alongside dateline, so any date parsing or comparison happens
     * outside this class.
     */
    private String end_time;
    private String product_brand;
    private String rule;
    private String detail;
    /**
     * These four counters are primitive ints, so absent values read as 0 rather than null.
     */
    private int collect_num;
    private int comment_num;
    private int read_num;
    private int up_num;
    private String img;
    private int group_count;
    /**
     * This is null until setComment_list is called. The setter keeps the caller's list reference
     * and the getter returns that same list, so changes made through either side show up in this
     * record.
     */
    private List<Comment_list> comment_list;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDateline() {
        return dateline;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setProduct_brand(String product_brand) {
        this.product_brand = product_brand;
    }

    public String getProduct_brand() {
        return product_brand;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getRule() {
        return rule;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    public List<Comment_list> getComment_list() {
        return comment_list;
    }


}
