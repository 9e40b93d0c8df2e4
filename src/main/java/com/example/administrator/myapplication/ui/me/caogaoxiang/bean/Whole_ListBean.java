/*
 * Serializable whole-house case entry with ids, cover, title and author details.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.bean;

import java.io.Serializable;

public class Whole_ListBean implements Serializable {

    public int id;
    public String cover_img;
    public String title;
    public String avatar;
    public String user_nickname;
    /**
     * Apartment and acreage are stored as strings, not numbers.
     */
    public String apartment;
    public String acreage;
    public int publish_id;
}
