/*
 * Plain data holder for one slide entry, with only public fields.
 */
package com.talrovel.beautyhouse.ui.main.main.bean;

public class MainIndexSlideBean {

    public int id;
    public String title;
    public String url;
    public String image;
    public int type;
    public int type_id;
    public String whole_id;


}
