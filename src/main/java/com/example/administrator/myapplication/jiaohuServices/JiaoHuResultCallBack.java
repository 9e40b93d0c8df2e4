package com.example.administrator.myapplication.jiaohuServices;

/**
 * 交互服务结果返回
 */
public interface JiaoHuResultCallBack {
    //交互操作成功
    public void jiaohuOK(String str);

    //交互操作失败
    public void jiaohuFaild(String str);

}
