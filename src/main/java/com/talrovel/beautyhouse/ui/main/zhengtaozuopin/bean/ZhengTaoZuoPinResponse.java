/*
 * Carries a ZhengTaoZuoPinData as the data payload, next to whatever BaseResponse holds.
 */
package com.talrovel.beautyhouse.ui.main.zhengtaozuopin.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class ZhengTaoZuoPinResponse extends BaseResponse {
    private ZhengTaoZuoPinData data;

    public ZhengTaoZuoPinData getData() {
        return data;
    }

    public void setData(ZhengTaoZuoPinData data) {
        this.data = data;
    }
}
