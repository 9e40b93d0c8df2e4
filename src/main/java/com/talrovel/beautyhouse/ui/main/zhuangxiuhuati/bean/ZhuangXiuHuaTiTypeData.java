package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean;

/**
 * A topic type of /api/member/decorationTopicsType.
 */
public class ZhuangXiuHuaTiTypeData {
    private int id;
    private String dict_name;

    public int getId() {
        return id;
    }

    public String getDict_name() {
        return dict_name;
    }
}
