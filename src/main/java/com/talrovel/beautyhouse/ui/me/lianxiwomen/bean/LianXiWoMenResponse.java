package com.example.administrator.myapplication.ui.me.lianxiwomen.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class LianXiWoMenResponse extends BaseResponse {

    public LianXiWoMenData data;
}
