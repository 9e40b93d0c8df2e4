/*
 * Response wrapper that adds the diary detail payload as the public data field.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class ZhuangxiurijiDetailsResponse extends BaseResponse {
    public ZhuangXiuRiJiDetailsData data;
}
