/*
 * Response body for HuaTiManage's request; data holds the KongJianTypeData rows it saves.
 */
package com.talrovel.beautyhouse.dbservices.kongjian.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class KongJianResponse extends BaseResponse {
    public List<KongJianTypeData> data;
}
