package com.talrovel.beautyhouse.ui.me.fabuchanpin.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Response of Member/productInfo: one product's description and pictures, which prefill the
 * product form.
 */
public class MyChanPinBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private List<ImgArrBean> img_arr;

        public String getContent() {
            return content;
        }

        public List<ImgArrBean> getImg_arr() {
            return img_arr;
        }

        /**
         * One stored picture; path is its address on the server.
         */
        public static class ImgArrBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
