/*
 * Response body for a second-level request; its rows arrive in data and are saved only when status
 * is 1.
 */
package com.example.administrator.myapplication.dbservices.zuopinleibie.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class TwoZuoPinTypeDataResponse extends BaseResponse {

    public List<TwoZuoPinTypeData> data;
}
