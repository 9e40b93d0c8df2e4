/*
 * Response body for MianJiManage's request; data holds the MianJiTypeData rows it saves.
 */
package com.talrovel.beautyhouse.dbservices.mianji.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class MianJiTypeDataResponse extends BaseResponse {
    public List<MianJiTypeData> data;
}
