/*
 * Response for the publish call in this package; it adds no fields to BaseResponse.
 */
package com.example.administrator.myapplication.ui.me.fabutupian;

import com.example.administrator.myapplication.base.BaseResponse;

public class FaBuTuPianResponse extends BaseResponse {
}
