/*
 * Wraps a Data object under data. Unlike the other replies here it has a setter, so code can fill
 * or replace that object after parsing.
 */
package com.talrovel.beautyhouse.ui.me.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class MyResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
