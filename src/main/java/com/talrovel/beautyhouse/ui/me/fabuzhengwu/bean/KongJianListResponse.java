/*
 * Same shape as FaBuZhengWuKongJianResponse: a data list of KongJianData.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class KongJianListResponse extends BaseResponse {

    public List<KongJianData> data;


}
