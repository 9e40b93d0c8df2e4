package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Response of Decorationguide/getDesignerList and getConstructorList: one page of designers or
 * construction teams to choose from.
 */
public class ChoiceDesignersBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One designer or team: the nickname that is shown and the user name that a diary stores.
     */
    public static class DataBean {
        private String user_name;
        private String user_nickname;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
