/*
 * Wraps the member profile Data from this package, not the same-named video Data in the shipin
 * bean package.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class MemberIndexResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
