/*
 * Adds a single string, data, to the fields BaseResponse already carries.
 */
package com.example.administrator.myapplication.ui.me.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class ShareUrlResponse extends BaseResponse {
    public String data;
}
