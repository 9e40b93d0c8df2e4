/*
 * Response wrapper whose data field is a list of TuPianDetailsData entries.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class TuPianDetailsResponse extends BaseResponse {
    public List<TuPianDetailsData>data;
}
