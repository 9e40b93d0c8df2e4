/*
 * Response body for the topic type list: the BaseResponse fields plus a data list of
 * ZhuangXiuHuaTiTypeData entries, read and written through its getter and setter.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class ZhuangXiuHuaTiTypeListResponse extends BaseResponse {
    private List<ZhuangXiuHuaTiTypeData> data;

    public List<ZhuangXiuHuaTiTypeData> getData() {
        return data;
    }

    public void setData(List<ZhuangXiuHuaTiTypeData> data) {
        this.data = data;
    }
}
