/*
 * Response wrapper that adds a single HuaTiHuiDaDetailsData payload to BaseResponse through a
 * plain getter and setter.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class HuaTiHuiDaResponse extends BaseResponse {

    private HuaTiHuiDaDetailsData data;

    public HuaTiHuiDaDetailsData getData() {
        return data;
    }

    public void setData(HuaTiHuiDaDetailsData data) {
        this.data = data;
    }

}
