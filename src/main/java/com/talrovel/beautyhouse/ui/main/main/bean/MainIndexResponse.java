package com.example.administrator.myapplication.ui.main.main.bean;

import com.example.administrator.myapplication.base.BaseResponse;

/**
 * status comes from BaseResponse. data is only used when status equals 1.
 */
public class MainIndexResponse extends BaseResponse{

    public MainIndexDataResponse data;

}
