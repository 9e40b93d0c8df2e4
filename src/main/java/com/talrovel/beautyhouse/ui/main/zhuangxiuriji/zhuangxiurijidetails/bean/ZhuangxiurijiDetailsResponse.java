/*
 * Wraps one ZhuangXiuRiJiDetailsData in data alongside the BaseResponse fields.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class ZhuangxiurijiDetailsResponse extends BaseResponse {
  public   ZhuangXiuRiJiDetailsData data;
}
