/*
 * Wraps one list of designers, which is null until set, so check it before iterating.
 */
package com.talrovel.beautyhouse.ui.designer.bean;

import java.util.List;

/**
 * One page of designers.
 */
public class Data {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
