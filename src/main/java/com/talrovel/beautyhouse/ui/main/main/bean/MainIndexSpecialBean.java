/*
 * Plain data holder for one special entry; CenterAdapter reads its cover_img.
 */
package com.talrovel.beautyhouse.ui.main.main.bean;

public class MainIndexSpecialBean {

    public int id;

    public String title;

    public String cover_img;

    public int type;

    public String desc;

    public String dateline;


}
