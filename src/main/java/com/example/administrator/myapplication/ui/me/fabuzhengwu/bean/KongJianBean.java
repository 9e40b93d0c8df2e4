/*
 * Plain mutable holder of a count, picture string, title and id.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

public class KongJianBean {
    public int count;
    public String pic;
    public String title;
    public String id;
}
