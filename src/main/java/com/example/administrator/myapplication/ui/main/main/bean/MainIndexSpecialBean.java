/*
 * One special entry of the index payload; CenterAdapter displays only its cover_img.
 */
package com.example.administrator.myapplication.ui.main.main.bean;

public class MainIndexSpecialBean  {


    public String cover_img;
    public String desc;
    public String title;

    public String dateline;

    public int id;
    public int type;

}
