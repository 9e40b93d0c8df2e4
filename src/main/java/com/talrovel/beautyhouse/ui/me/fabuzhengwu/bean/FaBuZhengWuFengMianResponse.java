/*
 * Response whose data field holds one FengMianData, a single string id.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class FaBuZhengWuFengMianResponse extends BaseResponse {

    public FengMianData data;


}
