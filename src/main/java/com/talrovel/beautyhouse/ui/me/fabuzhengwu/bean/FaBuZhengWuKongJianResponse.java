/*
 * Response whose data field holds a list of KongJianData entries.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class FaBuZhengWuKongJianResponse extends BaseResponse {

    public List<KongJianData> data;


}
