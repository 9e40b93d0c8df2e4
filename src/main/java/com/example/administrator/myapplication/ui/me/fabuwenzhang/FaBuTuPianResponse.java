/*
 * Publish response whose data list the activity returns to its caller on success.
 */
package com.example.administrator.myapplication.ui.me.fabuwenzhang;

import com.example.administrator.myapplication.base.BaseResponse;

import java.util.List;

public class FaBuTuPianResponse extends BaseResponse {
    public List<FaBuTuPianData> data;
}
