package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

/**
 * One block of an article's body: an image and its HTML description.
 */
public class Detail {

    private int id;
    private String imgUrl;
    private String desc;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }
}
