/*
 * Response body of the space category request: the BaseResponse status plus the rows HuaTiManage
 * saves.
 */
package com.example.administrator.myapplication.dbservices.kongjian.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class KongJianResponse extends BaseResponse{
    public List<KongJianTypeData> data;
}
