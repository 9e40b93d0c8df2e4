package com.talrovel.beautyhouse.ui.main.tuangou.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * GET /api/member/groupBuyingList: one page of group-buys; each row has the fields of Data.
 */
public class TuanGouResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends Data {
    }
}
