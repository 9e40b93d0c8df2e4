/*
 * Wraps the case detail under data. getData returns null when the reply has no data part, so
 * callers must check it before reading.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Parses /api/Wholehouse/wholeHouseDetail.
 */
public class ZhengWuAnLiDetailsResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
