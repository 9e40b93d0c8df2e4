/*
 * Public fields for one user's id, name, avatar, token and mobile.
 */
package com.talrovel.beautyhouse.user.bean;

public class UserBean {
    public String userID;
    public String userName;
    public String avatar;
    public String token;
    public String mobile;
}
