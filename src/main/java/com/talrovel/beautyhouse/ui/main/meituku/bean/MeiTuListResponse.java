/*
 * Wraps the gallery list reply; the page's entries are reached through getData().getList().
 */
package com.talrovel.beautyhouse.ui.main.meituku.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Parses /api/member/galleryList.
 */
public class MeiTuListResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
