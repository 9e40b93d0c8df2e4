/*
 * Wraps a list of SpacalTypeData as the data payload of a BaseResponse, exposed through a plain
 * getter and setter.
 */
package com.talrovel.beautyhouse.ui.main.meituku.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class SpacalTypeDataResponse extends BaseResponse{

    private List<SpacalTypeData> data;

    public List<SpacalTypeData> getData() {
        return data;
    }

    public void setData(List<SpacalTypeData> data) {
        this.data = data;
    }


}
