/*
 * Parsed second-level response for one parent, whose data list becomes twotypedata rows.
 */
package com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class TwoTypeDataResponse extends BaseResponse {
    public List<TwoTypeData> data;
}
