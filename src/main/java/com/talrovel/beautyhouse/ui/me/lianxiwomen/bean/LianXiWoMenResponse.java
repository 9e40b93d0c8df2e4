/*
 * Parses the contact endpoint response, giving access to its LianXiWoMenData payload.
 */
package com.talrovel.beautyhouse.ui.me.lianxiwomen.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class LianXiWoMenResponse extends BaseResponse {

    public LianXiWoMenData data;

    public LianXiWoMenData getData() {
        return data;
    }
}
