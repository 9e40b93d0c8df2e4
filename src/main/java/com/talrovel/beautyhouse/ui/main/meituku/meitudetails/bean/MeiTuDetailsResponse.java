/*
 * Response body that carries a MeiTuDetailsData payload next to whatever BaseResponse holds; data
 * stays null until setData is called.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class MeiTuDetailsResponse extends BaseResponse {

    private MeiTuDetailsData data;

    public MeiTuDetailsData getData() {
        return data;
    }

    public void setData(MeiTuDetailsData data) {
        this.data = data;
    }
}
