/*
 * Plain Serializable holder for one comment: every field is private with a matching getter and
 * setter, and no method checks or derives values. The class declares no serialVersionUID, so
 * adding, removing or retyping a field changes the computed one, and instances serialized before
 * the change then fail to deserialize.
 */
package com.talrovel.beautyhouse.ui.allpinglun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of an item. uid stays text; reply_info is the quoted parent, null when none.
 */
public class Comment_list implements Serializable {
    private int id;
    private String uid;
    private String group_id;
    private String avatar;
    private String user_nickname;
    private String dateline;
    private String comment_content;
    /**
     * The count is an int with default 0, while is_up below is text, so test is_up with equals
     * rather than as a boolean.
     */
    private int up_num;
    private String is_up;
    /**
     * Serializing a Comment_list serializes this field too, so Reply_Info must stay Serializable
     * or writeObject throws NotSerializableException.
     */
    private Reply_Info reply_info;
    /**
     * The list object itself is serialized, so it must be a Serializable implementation such as
     * ArrayList.
     */
    private List<String> img_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public String getIs_up() {
        return is_up;
    }

    public void setIs_up(String is_up) {
        this.is_up = is_up;
    }

    public Reply_Info getReply_info() {
        return reply_info;
    }

    public void setReply_info(Reply_Info reply_info) {
        this.reply_info = reply_info;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }
}
