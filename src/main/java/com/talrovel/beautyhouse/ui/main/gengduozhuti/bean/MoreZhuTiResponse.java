/*
 * Topic list response. Its data is shown when the inherited status is 1.
 */
package com.talrovel.beautyhouse.ui.main.gengduozhuti.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class MoreZhuTiResponse extends BaseResponse {
    public List<MoreZhuTiData> data;
}
