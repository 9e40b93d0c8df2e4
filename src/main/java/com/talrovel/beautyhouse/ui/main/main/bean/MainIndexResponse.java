/*
 * Holds the home-index payload: a DataBean carrying slide, special and topic lists, read back
 * through plain getters. Nothing here fills, converts or validates these values.
 */
package com.talrovel.beautyhouse.ui.main.main.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * status comes from BaseResponse. data is only used when status equals 1.
 */
public class MainIndexResponse extends BaseResponse{

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<SlideBean> slide;
        /**
         * DataBean has no getter for special, so callers read this public field directly.
         */
        public List<MainIndexSpecialBean> special;
        public List<TopicBean> topic;

        public List<SlideBean> getSlide() {
            return slide;
        }

        public List<TopicBean> getTopic() {
            return topic;
        }

        public static class SlideBean extends MainIndexSlideBean {
            /**
             * Returns the image field inherited from MainIndexSlideBean; this accessor is all
             * SlideBean adds.
             */
            public String getImage() {
                return image;
            }
        }

        public static class TopicBean {
            /**
             * Every TopicBean value, sizes and counts included, is kept as a String, so callers
             * must parse v_width, v_height and collect_num before doing arithmetic.
             */
            private String title;
            private String user_nickname;
            private String collect_num;
            private String v_width;
            private String v_height;
            private String cover_img;
            private String avatar;

            public String getTitle() {
                return title;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public String getV_width() {
                return v_width;
            }

            public String getV_height() {
                return v_height;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

}
