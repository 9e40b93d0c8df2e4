/*
 * Plain holder for the contact screen's phone, WeChat, QQ and address strings.
 */
package com.example.administrator.myapplication.ui.me.lianxiwomen.bean;

public class LianXiWoMenData {

    public String tel;
    public String wx;
    public String QQ;
    public String address;
}
