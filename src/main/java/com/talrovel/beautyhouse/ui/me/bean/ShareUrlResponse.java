/*
 * Response model whose data field holds one share address string.
 */
package com.talrovel.beautyhouse.ui.me.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class ShareUrlResponse extends BaseResponse {

   public String data;//分享地址
}
