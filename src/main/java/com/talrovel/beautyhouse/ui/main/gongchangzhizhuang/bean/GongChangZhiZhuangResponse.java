package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Reply of /api/member/directLoading and /api/member/designAdvantages; data is the page shown.
 */
public class GongChangZhiZhuangResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
