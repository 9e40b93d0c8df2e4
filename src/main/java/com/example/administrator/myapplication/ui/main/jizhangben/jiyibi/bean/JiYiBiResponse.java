/*
 * Response type that adds a list of JiYiBiTypeData entries, held in data, to the fields inherited
 * from BaseResponse; data stays null until it is set.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.bean;

import com.example.administrator.myapplication.base.BaseResponse;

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
