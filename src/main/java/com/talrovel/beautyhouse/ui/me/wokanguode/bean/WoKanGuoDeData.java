package com.talrovel.beautyhouse.ui.me.wokanguode.bean;

import java.util.List;

/**
 * Wraps the item list; getList returns null until setList is called.
 */
public class WoKanGuoDeData {


    private List<WoKanGuoDeListBean> list;

    public List<WoKanGuoDeListBean> getList() {
        return list;
    }

    public void setList(List<WoKanGuoDeListBean> list) {
        this.list = list;
    }
}
