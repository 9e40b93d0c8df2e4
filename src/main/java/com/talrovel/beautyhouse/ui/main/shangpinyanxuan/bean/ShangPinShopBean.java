/*
 * Holds one parsed page of store or product cards. The data list carries one DataBean per card,
 * and each card keeps its text, its cover address, the cover's size and a nested list of picture
 * paths. Nothing here has a setter, so the values stay as they were filled.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/materialDealerStore and /api/Member/materialSupplierProducts: one page of store
 * or product cards, each a cover of v_width x v_height with its pictures.
 */
public class ShangPinShopBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String cover_img;
        /**
         * Width and height come as strings, so a layout that needs them as numbers must parse them
         * first.
         */
        private String v_width;
        private String v_height;
        private List<ImgsBean> imgs;

        public String getContent() {
            return content;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getV_width() {
            return v_width;
        }

        public String getV_height() {
            return v_height;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
