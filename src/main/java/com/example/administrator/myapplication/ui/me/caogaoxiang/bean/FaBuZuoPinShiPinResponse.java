/*
 * Extends BaseResponse with a data field carrying a FaBuZuoPinShiPinData id.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class FaBuZuoPinShiPinResponse extends BaseResponse {

    public FaBuZuoPinShiPinData data;

}
