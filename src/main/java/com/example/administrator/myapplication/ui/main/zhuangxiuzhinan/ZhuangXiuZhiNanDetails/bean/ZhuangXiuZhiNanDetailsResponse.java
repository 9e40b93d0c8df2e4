/*
 * Carries a detail record as the data payload of a BaseResponse, adding that one field with its
 * getter and setter.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class ZhuangXiuZhiNanDetailsResponse extends BaseResponse {
    /**
     * Null until it is set, so check it before reading its fields.
     */
    private ZhuangXiuZhiNanDetailsData data;

    public ZhuangXiuZhiNanDetailsData getData() {
        return data;
    }

    public void setData(ZhuangXiuZhiNanDetailsData data) {
        this.data = data;
    }
}
