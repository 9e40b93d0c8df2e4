/*
 * Response holding a list of VideoCategoryBean in data, on top of BaseResponse.
 */
package com.talrovel.beautyhouse.ui.zuopinshipin.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class VideoCategoryResponse extends BaseResponse {
   private List<VideoCategoryBean> data;

    public List<VideoCategoryBean> getData() {
        return data;
    }

    public void setData(List<VideoCategoryBean> data) {
        this.data = data;
    }
}
