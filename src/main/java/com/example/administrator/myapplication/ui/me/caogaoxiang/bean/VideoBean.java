/*
 * Serializable video entry with cover, type, title and author fields.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public int id;
    public String cover_img;
    public String type;
    public String title;
    public String avatar;

    /**
     * Comment, up and share counts are plain ints, so a missing value reads as 0.
     */
    public int comment_num;
    public int uid;
    public int up_num;
    public int share_num;
    public String user_nickname;
}
