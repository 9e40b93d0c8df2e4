/*
 * A designer who can be invited to answer a topic, with two separate int ids, an avatar, a
 * nickname and an invitation flag. Each field is read back exactly as it was set.
 */
package com.talrovel.beautyhouse.ui.huida.yaoqinghuida.bean;

/**
 * A designer who can be invited to answer a topic; is_invited is "0" until invited.
 */
public class YaoQingHuiDaData {
    private int id;
    /**
     * designer_uid is a separate value from id. A caller must pick whichever one the server call
     * expects, since they are not interchangeable.
     */
    private int designer_uid;
    private String avatar;
    private String user_nickname;
    /**
     * A text flag. Compare it with equals against "0" rather than treating it as a boolean.
     */
    private String is_invited;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDesigner_uid() {
        return designer_uid;
    }

    public void setDesigner_uid(int designer_uid) {
        this.designer_uid = designer_uid;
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

    public String getIs_invited() {
        return is_invited;
    }

    public void setIs_invited(String is_invited) {
        this.is_invited = is_invited;
    }
}
