/*
 * Response whose data field holds a list of TuPianDetailsData image entries.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class TuPianDetailsResponse extends BaseResponse {

    public List<TuPianDetailsData> data;


}
