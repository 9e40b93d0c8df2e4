/*
 * A typed response for the booking request. It inherits the status and info fields that the
 * activity reads.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang;

import com.example.administrator.myapplication.base.BaseResponse;

public class YuYueGongChangZhiZhuangRespose extends BaseResponse {
}
