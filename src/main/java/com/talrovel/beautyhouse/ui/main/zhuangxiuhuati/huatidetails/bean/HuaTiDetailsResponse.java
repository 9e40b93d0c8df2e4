package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Parses /api/member/decorationTopicsDetail (and the follow and unfollow answers).
 */
public class HuaTiDetailsResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
