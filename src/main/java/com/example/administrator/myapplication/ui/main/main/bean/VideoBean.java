/*
 * One video of a topic; BottomAdapter's inner list shows its cover_img.
 */
package com.example.administrator.myapplication.ui.main.main.bean;

public class VideoBean {


    public String cover_img;
    public String url ;

    public int id ;
}
