/*
 * Here data is a single String, not an object or list, so callers read it directly from getData().
 */
package com.talrovel.beautyhouse.ui.me.xiaoxi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class MyJFResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
