package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean;

import java.util.List;

/**
 * The data of /api/member/decorationTopicsAnswer: one page of topics.
 */
public class Data {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
