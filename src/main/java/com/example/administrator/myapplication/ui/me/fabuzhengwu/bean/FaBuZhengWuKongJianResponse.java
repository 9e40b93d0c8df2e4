/*
 * Response wrapper whose data field carries a list of KongJianData entries.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class FaBuZhengWuKongJianResponse extends BaseResponse {
    public List<KongJianData>data;
}
