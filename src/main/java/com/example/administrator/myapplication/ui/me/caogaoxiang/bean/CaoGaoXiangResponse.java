/*
 * Extends BaseResponse with a data field holding the parsed CaoGaoXiangData lists.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class CaoGaoXiangResponse extends BaseResponse {

    public CaoGaoXiangData data;

}
