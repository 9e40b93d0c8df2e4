/*
 * Response body of the gallery post, carrying the posted entries in data.
 */
package com.talrovel.beautyhouse.ui.me.fabuwenzhang;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class FaBuTuPianResponse extends BaseResponse {
    public List<FaBuTuPianData> data;
}
