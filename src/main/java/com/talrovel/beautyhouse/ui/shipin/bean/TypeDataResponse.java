package com.talrovel.beautyhouse.ui.shipin.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of the category endpoints (/api/Video/videoCategory and the like).
 */
public class TypeDataResponse extends BaseResponse {
    private List<TypeData> data;

    public List<TypeData> getData() {
        return data;
    }

    public void setData(List<TypeData> data) {
        this.data = data;
    }
}
