/*
 * Wraps a KouBeiData payload in the shared BaseResponse envelope, so the review request's result
 * parses into one object.
 */
package com.example.administrator.myapplication.ui.me.koubei.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class KouBeiResponse extends BaseResponse {

    private KouBeiData data;

    public KouBeiData getData() {
        return data;
    }

    public void setData(KouBeiData data) {
        this.data = data;
    }
}
