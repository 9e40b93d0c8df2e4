/*
 * Response envelope that extends BaseResponse and carries a KouBeiData payload, which is null
 * until set.
 */
package com.talrovel.beautyhouse.ui.me.koubei.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class KouBeiResponse extends BaseResponse {

    private KouBeiData data;

    public KouBeiData getData() {
        return data;
    }

    public void setData(KouBeiData data) {
        this.data = data;
    }
}
