/*
 * Plain mutable holder of an image count, id, image url and title.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

public class KongJianListBean {
    public int img_count;
    public String id;
    public String img_url;
    public String title;
}
