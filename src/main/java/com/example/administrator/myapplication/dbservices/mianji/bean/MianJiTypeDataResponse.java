/*
 * Response body of the area list request: the BaseResponse status plus the rows MianJiManage
 * saves.
 */
package com.example.administrator.myapplication.dbservices.mianji.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class MianJiTypeDataResponse extends BaseResponse {

    public List<MianJiTypeData> data;
}
