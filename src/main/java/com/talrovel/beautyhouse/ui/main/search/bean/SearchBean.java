/*
 * Holds one page of search results as a list of DataBean entries. DataBean offers an author, title
 * and description, one cover picture and a list of cover pictures, video size, counts, service
 * area and impression tags. Fields a reply leaves out stay null, or 0 for the int fields.
 */
package com.talrovel.beautyhouse.ui.main.search.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Parses /api/Member/homeSearch: one page of results of one category.
 */
public class SearchBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * uid is an int here, while ListBean and MeiTuCommentResponse keep uid as a String, so ids
         * are not compared across them without conversion.
         */
        private int uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String title;
        private String desc;
        private String cover_img;
        /**
         * Video width and height arrive as text and must be parsed before they are used in layout
         * math.
         */
        private String v_width;
        private String v_height;
        /**
         * collect_num is an int, but attention_num, word_mouth_num and set_num below are Strings,
         * so those are shown as sent or parsed first.
         */
        private int collect_num;
        private String attention_num;
        private String word_mouth_num;
        private String set_num;
        private String service_area;
        private List<ImpressionBean> impression;
        private List<CoverImgsBean> cover_imgs;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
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

        public int getCollect_num() {
            return collect_num;
        }

        public String getAttention_num() {
            return attention_num;
        }

        public String getWord_mouth_num() {
            return word_mouth_num;
        }

        public String getSet_num() {
            return set_num;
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

        /**
         * Each impression is a single name tag.
         */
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
