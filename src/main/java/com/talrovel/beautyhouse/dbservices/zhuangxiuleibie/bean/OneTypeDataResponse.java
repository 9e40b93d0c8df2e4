/*
 * Server reply holding the first-level category list in data.
 */
package com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * 装修类别
 */

public class OneTypeDataResponse extends BaseResponse {

    public List<OneTypeData> data;
}
