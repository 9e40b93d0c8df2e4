/*
 * Wraps the topic page under data. getData returns null when the reply has no data part.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Parses /api/member/decorationTopicsAnswer.
 */
public class ZhuangXiuHuaTiResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
