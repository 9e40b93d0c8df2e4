/*
 * Response type that adds a HuaTiHuiDaDetailsData payload to BaseResponse; data stays null until
 * setData is called.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class HuaTiHuiDaResponse extends BaseResponse {

   private HuaTiHuiDaDetailsData data;

    public HuaTiHuiDaDetailsData getData() {
        return data;
    }

    public void setData(HuaTiHuiDaDetailsData data) {
        this.data = data;
    }
}
