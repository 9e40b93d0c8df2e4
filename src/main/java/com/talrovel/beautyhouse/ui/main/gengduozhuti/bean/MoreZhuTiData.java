/*
 * One topic entry. Its type selects the screen that opens, and cover_img is the image shown.
 */
package com.talrovel.beautyhouse.ui.main.gengduozhuti.bean;

public class MoreZhuTiData {
    public String cover_img;
    public int id;
    public String title;
    public int type;
    public String desc;
}
