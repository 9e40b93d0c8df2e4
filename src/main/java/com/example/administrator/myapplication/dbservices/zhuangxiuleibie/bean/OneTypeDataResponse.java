/*
 * Parsed first-level response whose data list is saved as onetypedata rows.
 */
package com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class OneTypeDataResponse extends BaseResponse {
    public List<OneTypeData> data;
}
