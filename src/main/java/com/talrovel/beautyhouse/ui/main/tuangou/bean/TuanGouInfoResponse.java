/*
 * Holds one group-buy as a single data object. It has the title, time range, brand, address, rule
 * and detail text, next to both the picture addresses and the stored picture names. The cover
 * images come as a list of paths, while their stored names come as one string in old_cover_imgs.
 */
package com.talrovel.beautyhouse.ui.main.tuangou.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/getGroupBuying: one of the user's group-buys, to edit it. old_img and
 * old_cover_imgs are the stored pictures' names, sent back when they are kept.
 */
public class TuanGouInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        /**
         * old_img sits beside img, so the picture can be shown by its address and still be named
         * by its stored name.
         */
        private String old_img;
        private String title;
        /**
         * start_time and end_time are strings, so any comparison or date handling needs parsing
         * first.
         */
        private String start_time;
        private String end_time;
        private String product_brand;
        private String address;
        private String rule;
        private String detail;
        private String old_cover_imgs;
        private List<CoverImgsBean> cover_imgs;

        public String getImg() {
            return img;
        }

        public String getOld_img() {
            return old_img;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getProduct_brand() {
            return product_brand;
        }

        public String getAddress() {
            return address;
        }

        public String getRule() {
            return rule;
        }

        public String getDetail() {
            return detail;
        }

        public String getOld_cover_imgs() {
            return old_cover_imgs;
        }

        public List<CoverImgsBean> getCover_imgs() {
            return cover_imgs;
        }

        public static class CoverImgsBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
