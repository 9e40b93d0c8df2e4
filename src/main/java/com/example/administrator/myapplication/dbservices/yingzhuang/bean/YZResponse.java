/*
 * Parsed server reply whose data list fills the data_yz table.
 */
package com.example.administrator.myapplication.dbservices.yingzhuang.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class YZResponse extends BaseResponse {
    public List<Data_YZ> data;
}
