/*
 * Extends BaseResponse with one public field, data, of type WoDeGuanZhuData.
 */
package com.talrovel.beautyhouse.ui.me.wodeguanzhu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class WoDeGuanZhuResponse extends BaseResponse {

    public WoDeGuanZhuData data;
}
