/*
 * Holds one list entry as seven plain fields with matching getters and setters and no other logic.
 * Its fields match those the list adapter reads from TuanGouResponse.DataBean, with the count
 * field named ct_num.
 */
package com.talrovel.beautyhouse.ui.main.tuangou.bean;

public class Data {

    private int id;
    private String title;
    private String dateline;
    private String product_brand;
    private String img;
    /**
     * This is a primitive int, so an entry whose count is never set reads as 0 rather than null.
     */
    private int ct_num;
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

    public int getCt_num() {
        return ct_num;
    }

    public void setCt_num(int ct_num) {
        this.ct_num = ct_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
