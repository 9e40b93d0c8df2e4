/*
 * Plain data holder with public fields for one user's profile and token.
 */
package com.example.administrator.myapplication.user.bean;

public class UserBean {
    public String avatar;
    public String  userID;
    public String mobile;
    public String userName;
    public String token;
}
