/*
 * Holds the list of WoKanGuoDeListBean items carried in a response's data field. The list stays
 * null until it is set.
 */
package com.example.administrator.myapplication.ui.me.wokanguode.bean;

import java.util.List;

public class WoKanGuoDeData {

    private List<WoKanGuoDeListBean> list;

    public List<WoKanGuoDeListBean> getList() {
        return list;
    }

    public void setList(List<WoKanGuoDeListBean> list) {
        this.list = list;
    }
}
