/*
 * Response body for the first-level request; data may be null.
 */
package com.talrovel.beautyhouse.dbservices.zuopinleibie.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class OneZuoPinTypeDataResponse extends BaseResponse {
    public List<OneZuoPinTypeData> data;
}
