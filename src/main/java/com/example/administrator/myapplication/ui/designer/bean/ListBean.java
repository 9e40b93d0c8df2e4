/*
 * Serializable data holder for one entry in a designer list: id, nickname, avatar, service area
 * and charge, attention count, a gallery list and three flags kept as strings. Each setter stores
 * the value it is given and each getter returns it, so the gallery list is shared by reference,
 * not copied.
 */
package com.example.administrator.myapplication.ui.designer.bean;

import java.io.Serializable;
import java.util.List;

public class ListBean implements Serializable {
    private long id;
    private String user_nickname;
    private String avatar;
    private String service_area;
    private String service_charge;
    private int attention_num;
    private String is_invited;
    /**
     * Serializing a ListBean whose gallery is non-null also serializes this list and every element
     * in it, so both must be serializable at that point.
     */
    private List<Gallery> gallery;
    public void setId(long id) {
        this.id = id;
    }
    public long getId() {
        return id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getAvatar() {
        return avatar;
    }

    public void setService_area(String service_area) {
        this.service_area = service_area;
    }
    public String getService_area() {
        return service_area;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }
    public String getService_charge() {
        return service_charge;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }
    public int getAttention_num() {
        return attention_num;
    }

    public void setGallery(List<Gallery> gallery) {
        this.gallery = gallery;
    }
    public List<Gallery> getGallery() {
        return gallery;
    }

    public void setIs_invited(String is_invited) {
        this.is_invited = is_invited;
    }
    public String getIs_invited() {
        return is_invited;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    /**
     * Like is_invited and is_designer, this flag is a String rather than a boolean, so callers
     * compare text and an unset value stays null.
     */
    private String is_attention;

    public String getIs_designer() {
        return is_designer;
    }

    public void setIs_designer(String is_designer) {
        this.is_designer = is_designer;
    }

    private String is_designer;
}
