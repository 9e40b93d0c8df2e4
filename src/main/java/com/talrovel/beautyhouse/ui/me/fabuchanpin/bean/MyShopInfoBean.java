package com.talrovel.beautyhouse.ui.me.fabuchanpin.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Response of Member/physicalStoreInfo: one storefront's description and pictures, which prefill
 * the storefront form.
 */
public class MyShopInfoBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        /**
         * The stored pictures as the server keeps them in one string.
         */
        private String old_img;
        private List<ImgsBean> imgs;

        public String getContent() {
            return content;
        }

        public String getOld_img() {
            return old_img;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * One stored picture; path is its address on the server.
         */
        public static class ImgsBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
