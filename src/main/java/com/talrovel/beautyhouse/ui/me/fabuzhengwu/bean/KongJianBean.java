package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

/**
 * Space entry with id, picture, title and a count as an int.
 */
public class KongJianBean {

    /**
     * id : id值
     * pic : 图片地址
     * title : 标题
     * count :
     */

    public String id;
    public String pic;
    public String title;
    public int count;


}
