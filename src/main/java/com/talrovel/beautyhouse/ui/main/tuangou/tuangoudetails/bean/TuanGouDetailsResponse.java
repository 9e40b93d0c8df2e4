package com.talrovel.beautyhouse.ui.main.tuangou.tuangoudetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class TuanGouDetailsResponse extends BaseResponse {

    private TuanGouDetailsData data;

    public TuanGouDetailsData getData() {
        return data;
    }

    public void setData(TuanGouDetailsData data) {
        this.data = data;
    }


}
