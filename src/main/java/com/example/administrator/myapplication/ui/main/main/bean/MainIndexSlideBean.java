/*
 * Field holder for one slide of the index payload: image, title, link and ids.
 */
package com.example.administrator.myapplication.ui.main.main.bean;

public class MainIndexSlideBean {


    public String image;
    public String title;
    public String url;
    public String whole_id;

    public int id;
    public int type;
    public int type_id ;

}
