package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Response for the booking request, with no fields beyond BaseResponse.
 */
public class YuYueGongChangZhiZhuangRespose extends BaseResponse {
}
