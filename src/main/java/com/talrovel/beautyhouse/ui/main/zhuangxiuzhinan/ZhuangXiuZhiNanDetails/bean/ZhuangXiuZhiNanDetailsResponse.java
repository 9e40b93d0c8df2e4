/*
 * Response envelope whose data field holds one ZhuangXiuZhiNanDetailsData, next to whatever fields
 * BaseResponse defines; getData is null until data is set.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class ZhuangXiuZhiNanDetailsResponse extends BaseResponse {
    private ZhuangXiuZhiNanDetailsData data;

    public ZhuangXiuZhiNanDetailsData getData() {
        return data;
    }

    public void setData(ZhuangXiuZhiNanDetailsData data) {
        this.data = data;
    }
}
