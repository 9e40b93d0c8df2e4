/*
 * Holds one list entry as seven plain fields with getters and setters and no logic. It mirrors
 * Data field for field, except that the count is stored as group_count instead of ct_num.
 */
package com.talrovel.beautyhouse.ui.main.tuangou.bean;

public class ListBean {

    private int id;
    private String title;
    private String dateline;
    private String product_brand;
    private String img;
    /**
     * The String fields default to null, but this int and id default to 0 when they are never set.
     */
    private int group_count;
    private String address;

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

    public void setProduct_brand(String product_brand) {
        this.product_brand = product_brand;
    }

    public String getProduct_brand() {
        return product_brand;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
