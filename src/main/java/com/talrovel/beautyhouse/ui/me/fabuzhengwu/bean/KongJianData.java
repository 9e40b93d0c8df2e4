package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

import java.io.Serializable;

/**
 * Serializable, so entries can be placed in an Intent or Bundle.
 */
public class KongJianData implements Serializable {

    /**
     * id : id值
     * img_url : xxxxxxxx
     * title : 标题
     * img_count :
     */

    public String id;
    public String img_url;
    public String title;
    public int img_count;


}
