/*
 * Response body whose data field holds the list of JiYiBiTypeData entries, on top of whatever
 * BaseResponse carries.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class JiYiBiResponse extends BaseResponse {

    private List<JiYiBiTypeData> data;


    public List<JiYiBiTypeData> getData() {
        return data;
    }

    public void setData(List<JiYiBiTypeData> data) {
        this.data = data;
    }


}
