package com.example.administrator.myapplication.ui.main.tuangou.tuangoudetails.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class TuanGouDetailsResponse extends BaseResponse {

    private TuanGouDetailsData data;

    public TuanGouDetailsData getData() {
        return data;
    }

    public void setData(TuanGouDetailsData data) {
        this.data = data;
    }


}
