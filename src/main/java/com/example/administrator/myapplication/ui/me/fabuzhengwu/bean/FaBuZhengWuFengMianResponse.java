/*
 * Response wrapper whose data field carries a single FengMianData holding an id.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class FaBuZhengWuFengMianResponse  extends BaseResponse {
    public FengMianData data;
}
