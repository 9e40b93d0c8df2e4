/*
 * Wraps the list of followed designers returned by the server. Each entry is a YaoQingHuiDaData.
 */
package com.talrovel.beautyhouse.ui.huida.yaoqinghuida.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of /api/member/attentionList: the designers the user follows.
 */
public class YaoQingHuiDaResponse extends BaseResponse {
    /**
     * Null until set. The getter returns the same list, not a copy.
     */
    private List<YaoQingHuiDaData> data;

    public List<YaoQingHuiDaData> getData() {
        return data;
    }

    public void setData(List<YaoQingHuiDaData> data) {
        this.data = data;
    }
}
