/*
 * Response that carries a WoKanGuoDeData under data along with the fields it inherits from
 * BaseResponse. The data field is null until it is set.
 */
package com.example.administrator.myapplication.ui.me.wokanguode.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class WoKanGuoDeResponse extends BaseResponse {
    private WoKanGuoDeData data;

    public WoKanGuoDeData getData() {
        return data;
    }

    public void setData(WoKanGuoDeData data) {
        this.data = data;
    }
}
