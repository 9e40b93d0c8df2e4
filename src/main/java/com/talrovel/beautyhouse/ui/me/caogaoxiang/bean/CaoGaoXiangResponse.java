/*
 * Adds a CaoGaoXiangData payload in data to the fields inherited from BaseResponse.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class CaoGaoXiangResponse extends BaseResponse {

	public CaoGaoXiangData data;
}
