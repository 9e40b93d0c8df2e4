/*
 * Wraps the case page under data. getData returns null when that part is missing, so check it
 * before calling getList.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Parses /api/Wholehouse/index.
 */
public class ZhengWuAnLiResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
