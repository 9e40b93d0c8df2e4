/*
 * Pairs one data string with a list of WoKanGuoDeListBean rows from the same package; it does not
 * extend BaseResponse, and both fields are null until set.
 */
package com.talrovel.beautyhouse.ui.me.wokanguode.bean;

import java.util.List;

public class ZhengLiHouDeListData {
    private String data;
    private List<WoKanGuoDeListBean> list;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<WoKanGuoDeListBean> getList() {
        return list;
    }

    public void setList(List<WoKanGuoDeListBean> list) {
        this.list = list;
    }
}
