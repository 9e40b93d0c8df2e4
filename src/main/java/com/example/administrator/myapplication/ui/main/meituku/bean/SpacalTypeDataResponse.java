/*
 * Response wrapper that adds a list of category groups to the BaseResponse fields; getData returns
 * whatever was set, which may be null.
 */
package com.example.administrator.myapplication.ui.main.meituku.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class SpacalTypeDataResponse extends BaseResponse {
    private List<SpacalTypeData> data;

    public List<SpacalTypeData> getData() {
        return data;
    }

    public void setData(List<SpacalTypeData> data) {
        this.data = data;
    }
}
