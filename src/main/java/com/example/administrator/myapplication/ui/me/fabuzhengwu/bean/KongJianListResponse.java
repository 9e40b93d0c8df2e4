/*
 * Response wrapper that carries a list of KongJianData entries under data.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class KongJianListResponse extends BaseResponse {
    public List<KongJianData>data;
}
