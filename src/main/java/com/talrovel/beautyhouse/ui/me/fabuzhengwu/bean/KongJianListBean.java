package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

/**
 * Same fields as KongJianData, but this class is not Serializable.
 */
public class KongJianListBean {

    /**
     * id : 12
     * img_url : http://www.xxxxxxx
     * title :文字
     * img_count :3
     */

    public String id;
    public String img_url;
    public String title;
    public int img_count;


}
