/*
 * Holds one parsed page of curated merchants. Each DataBean carries the merchant's id, avatar,
 * nickname, review count and service area, plus two nested lists: impression tags by name and
 * cover images by path. All fields are read-only from here.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/topGradeYanXuan: one page of curated merchants.
 */
public class ShangPinYanXuanBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String avatar;
        private String user_nickname;
        /**
         * word_mouth_num is an int, so when nothing fills it, it reads as 0 rather than null.
         */
        private int word_mouth_num;
        private String service_area;
        /**
         * Both nested lists are returned as stored, so a list that was never filled comes back
         * null and must be checked before iterating.
         */
        private List<ImpressionBean> impression;
        private List<CoverImgsBean> cover_imgs;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getWord_mouth_num() {
            return word_mouth_num;
        }

        public String getService_area() {
            return service_area;
        }

        public List<ImpressionBean> getImpression() {
            return impression;
        }

        public List<CoverImgsBean> getCover_imgs() {
            return cover_imgs;
        }

        public static class ImpressionBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CoverImgsBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
