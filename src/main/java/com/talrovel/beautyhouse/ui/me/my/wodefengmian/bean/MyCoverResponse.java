/*
 * Carries one cover record holding two image strings, space_img and old_space_img, as a single
 * data object.
 */
package com.talrovel.beautyhouse.ui.me.my.wodefengmian.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class MyCoverResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields are plain Strings and are null when never set, so a caller that shows or
     * compares them checks each for null.
     */
    public static class DataBean {
        private String space_img;
        private String old_space_img;

        public String getSpace_img() {
            return space_img;
        }

        public void setSpace_img(String space_img) {
            this.space_img = space_img;
        }

        public String getOld_space_img() {
            return old_space_img;
        }

        public void setOld_space_img(String old_space_img) {
            this.old_space_img = old_space_img;
        }
    }
}
