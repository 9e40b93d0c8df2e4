package com.talrovel.beautyhouse.ui.main.meituku.bean;

import java.util.List;

/**
 * The data of /api/member/galleryList: one page of picture sets.
 */
public class Data {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
