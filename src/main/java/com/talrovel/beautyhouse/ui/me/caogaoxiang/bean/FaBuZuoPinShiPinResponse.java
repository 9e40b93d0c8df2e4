/*
 * Adds a FaBuZuoPinShiPinData payload to the fields BaseResponse already supplies.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class FaBuZuoPinShiPinResponse extends BaseResponse {

	public FaBuZuoPinShiPinData data;
}
