/*
 * Carries a list of ListBean rows; the list itself is null until set, so check it before reading
 * its size.
 */
package com.talrovel.beautyhouse.ui.me.my.wodezhengtao.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

public class MyZhengTaoZuoPinResponse extends BaseResponse {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }
}
