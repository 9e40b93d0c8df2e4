/*
 * Response for the follow-count request; data carries the counts and is null-checked in data2View.
 */
package com.example.administrator.myapplication.ui.me.wodeguanzhu.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class WoDeGuanZhuResponse extends BaseResponse{

      public WoDeGuanZhuData data;
}
