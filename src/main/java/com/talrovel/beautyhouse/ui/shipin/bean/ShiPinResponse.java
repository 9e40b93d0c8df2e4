package com.talrovel.beautyhouse.ui.shipin.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of the video list endpoints: one page of videos.
 */
public class ShiPinResponse extends BaseResponse {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
