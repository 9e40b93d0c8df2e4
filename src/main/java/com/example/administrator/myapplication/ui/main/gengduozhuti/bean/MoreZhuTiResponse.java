/*
 * Wraps a list of MoreZhuTiData items as the data field of a BaseResponse.
 */
package com.example.administrator.myapplication.ui.main.gengduozhuti.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class MoreZhuTiResponse extends BaseResponse {
    public List<MoreZhuTiData> data;
}
