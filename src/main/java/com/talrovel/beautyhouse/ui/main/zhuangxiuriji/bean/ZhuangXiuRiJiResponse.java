package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Reply of GET /api/Decorationdiary/index: one page of diaries and the diary tab's banner.
 */
public class ZhuangXiuRiJiResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
