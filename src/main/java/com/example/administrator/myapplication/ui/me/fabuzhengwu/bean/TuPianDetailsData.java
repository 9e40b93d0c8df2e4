/*
 * Plain holder of an id, an integer type and an image url.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

public class TuPianDetailsData {
    public String id;
    public int type;
    public String imgUrl;
}
