/*
 * Carries a list of name and integral pairs.
 */
package com.talrovel.beautyhouse.ui.me.xiaoxi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

public class JiFenData extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * integral is a String, so summing entries means parsing each, e.g. "10" and "25" give 35,
         * with null or non-numeric text handled first.
         */
        private String integral;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
