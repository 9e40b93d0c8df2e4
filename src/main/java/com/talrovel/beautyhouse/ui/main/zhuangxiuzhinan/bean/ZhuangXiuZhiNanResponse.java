/*
 * Wraps the article page under data. getData returns null if the reply has no data part, so check
 * it before calling getList.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Reply of /api/Decorationguide/articleList.
 */
public class ZhuangXiuZhiNanResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
