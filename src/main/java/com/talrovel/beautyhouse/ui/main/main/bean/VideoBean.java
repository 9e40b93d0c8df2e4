/*
 * Plain data holder for one video: its id, url and cover image.
 */
package com.talrovel.beautyhouse.ui.main.main.bean;

public class VideoBean {

    public int id;

    public String url;

    public String cover_img;


}
