/*
 * Adds a ZhengTaoZuoPinData payload in the data field to whatever BaseResponse carries; getData
 * returns null until it is set.
 */
package com.example.administrator.myapplication.ui.main.zhengtaozuopin.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class ZhengTaoZuoPinResponse extends BaseResponse {
    private ZhengTaoZuoPinData data;

    public ZhengTaoZuoPinData getData() {
        return data;
    }

    public void setData(ZhengTaoZuoPinData data) {
        this.data = data;
    }
}
