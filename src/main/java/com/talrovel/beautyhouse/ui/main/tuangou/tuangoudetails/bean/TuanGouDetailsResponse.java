/*
 * Wraps a detail response whose data payload, DataBean, extends TuanGouDetailsData with a user id,
 * date, address, ct_num and a list of cover images. DataBean and CoverImgBean expose getters only
 * and have no setters.
 */
package com.talrovel.beautyhouse.ui.main.tuangou.tuangoudetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class TuanGouDetailsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends TuanGouDetailsData {
        private int uid;
        private String date;
        private String address;
        private int ct_num;
        /**
         * Null when never set; each entry carries only a path string.
         */
        private List<CoverImgBean> cover_img;

        public int getUid() {
            return uid;
        }

        public String getDate() {
            return date;
        }

        public String getAddress() {
            return address;
        }

        public int getCt_num() {
            return ct_num;
        }

        public List<CoverImgBean> getCover_img() {
            return cover_img;
        }

        public static class CoverImgBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
