package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean;

import java.util.List;

/**
 * One page of guide articles from /api/Decorationguide/articleList.
 */
public class Data {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
