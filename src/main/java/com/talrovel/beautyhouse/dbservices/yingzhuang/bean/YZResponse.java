/*
 * Parsed server reply for hard decoration; data holds the parent categories with their nested
 * children.
 */
package com.talrovel.beautyhouse.dbservices.yingzhuang.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * 硬装数据
 */

public class YZResponse extends BaseResponse {
    public List<Data_YZ> data;

}
