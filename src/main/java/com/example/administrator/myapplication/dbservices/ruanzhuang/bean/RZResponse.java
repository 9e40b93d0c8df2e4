/*
 * Parsed server reply carrying a list of Data_RZ parents.
 */
package com.example.administrator.myapplication.dbservices.ruanzhuang.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class RZResponse extends BaseResponse {
    public List<Data_RZ> data;
}
