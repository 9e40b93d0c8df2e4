/*
 * Adds a Data payload on top of BaseResponse; getData returns null until the reply sets it.
 */
package com.talrovel.beautyhouse.ui.designer.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Reply of /api/member/designerList.
 */
public class DesignerResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
