/*
 * Response body for the first-level request; ZuoPinLeiBieManage saves data only when status is 1.
 */
package com.example.administrator.myapplication.dbservices.zuopinleibie.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

    public class OneZuoPinTypeDataResponse extends BaseResponse {

        public List<OneZuoPinTypeData> data;
    }
