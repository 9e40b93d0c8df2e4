/*
 * Parsed server reply whose data list carries the parent entries; status is inherited from
 * BaseResponse.
 */
package com.talrovel.beautyhouse.dbservices.ruanzhuang.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * 软装
 */

public class RZResponse extends BaseResponse {
    public List<Data_RZ> data;

}
