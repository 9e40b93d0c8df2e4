/*
 * Carries a list of VideoCategoryBean as its data, on top of what BaseResponse holds; the list
 * stays null until set.
 */
package com.example.administrator.myapplication.ui.zuopinshipin.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class VideoCategoryResponse extends BaseResponse{

    private List<VideoCategoryBean> data;

    public List<VideoCategoryBean> getData() {
        return data;
    }

    public void setData(List<VideoCategoryBean> data) {
        this.data = data;
    }
}
