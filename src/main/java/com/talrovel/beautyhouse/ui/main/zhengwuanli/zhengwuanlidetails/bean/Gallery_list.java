package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean;

import java.util.List;

/**
 * A picture section of /api/Wholehouse/wholeHouseDetail: title, text and images.
 */
public class Gallery_list {
    private String title;
    private String desc;
    private List<Info> info;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<Info> getInfo() {
        return info;
    }
}
