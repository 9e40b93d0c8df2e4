/*
 * Response body for the topic-type list: BaseResponse fields plus a data list of
 * ZhuangXiuHuaTiTypeData entries.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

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
