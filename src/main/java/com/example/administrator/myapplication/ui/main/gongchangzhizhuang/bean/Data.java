/*
 * Holds one item's data, its id, title, cover image, gallery, dateline and comments, through plain
 * getters and setters with no checks. The view receives it through showData, and its comment_list
 * holds the Comment_list type that PingLunAdapter renders.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang.bean;

import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;

import java.util.List;

public class Data {

    private int id;
    private String title;
    private String cover_img;
    /**
     * gallery is a single String, unlike comment_list. Its format is not interpreted here.
     */
    private String gallery;
    private String dateline;
    /**
     * May be null when it has not been set. The getter returns this same list, not a copy.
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

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDateline() {
        return dateline;
    }

    public String getGallery() {
        return gallery;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    public List<Comment_list> getComment_list() {
        return comment_list;
    }
}
