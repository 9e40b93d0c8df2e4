package com.talrovel.beautyhouse.ui.me.wokanguode.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Adds a data payload to the fields inherited from BaseResponse.
 */
public class WoKanGuoDeResponse extends BaseResponse {


    private WoKanGuoDeData data;

    public WoKanGuoDeData getData() {
        return data;
    }

    public void setData(WoKanGuoDeData data) {
        this.data = data;
    }
}
