package com.example.administrator.myapplication.ui.me.xiaoxi.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class XiaoXiResponse extends BaseResponse {


  private XiaoXiData data;

  public XiaoXiData getData() {
    return data;
  }

  public void setData(XiaoXiData data) {
    this.data = data;
  }

}
