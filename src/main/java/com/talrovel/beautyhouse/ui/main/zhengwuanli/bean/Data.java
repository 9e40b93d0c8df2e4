package com.talrovel.beautyhouse.ui.main.zhengwuanli.bean;

import java.util.List;

/**
 * The data of /api/Wholehouse/index: one page of whole-house cases.
 */
public class Data {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
