/*
 * Response body for one second-level request; data may be null.
 */
package com.talrovel.beautyhouse.dbservices.zuopinleibie.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * 二极获取
 */
public class TwoZuoPinTypeDataResponse extends BaseResponse {
    public List<TwoZuoPinTypeData> data;
}
