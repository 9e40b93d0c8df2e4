/*
 * Server reply holding the second-level categories for one parent in data.
 */
package com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * 二级数据
 */

public class TwoTypeDataResponse extends BaseResponse{

    public List<TwoTypeData> data;


}
