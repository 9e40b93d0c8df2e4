package com.talrovel.beautyhouse.jiaohuServices;

/**
 * 交互请求结果回调
 */
public interface JiaoHuResultCallBack {
    /**
     * 交互成功，返回提示信息
     */
    void jiaohuOK(String okinfo);

    /**
     * 交互失败，返回失败信息
     */
    public void jiaohuFaild(String faildinfo);
}
