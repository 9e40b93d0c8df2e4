/*
 * Holds one page of a builder's store cards under data. Each card carries text, a cover image, two
 * size fields and a picture list, all of them read-only.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/constructorPhysicalStore: one page of a builder's store cards.
 */
public class XianZhuangHouFuShopBean extends BaseResponse {

    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private String content;
        private String cover_img;
        /**
         * Width and height are Strings. A caller that divides them must parse both and guard
         * against null or "0": "1080" and "1920" give 1080 / 1920 = 0.5625.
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
