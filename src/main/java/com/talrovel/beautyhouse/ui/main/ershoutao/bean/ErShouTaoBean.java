/*
 * Holds one page of second-hand posts from a server reply. data lists each post's author, timing,
 * title, counters and cover images. There are only getters, so values come solely from whatever
 * decodes the reply into this class.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * GET /api/Secondhandpanning/secondhandPanning: one page of second-hand posts.
 */
public class ErShouTaoBean extends BaseResponse {

    /**
     * Null when the reply carries no list. Callers should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a String while uid is an int. Keep their types in mind when passing them on.
         */
        private String id;
        private int uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String create_time;
        private String title;
        /**
         * browse_num and reply_num are text. Parse them before doing any arithmetic.
         */
        private String browse_num;
        private String reply_num;
        private String city;
        /**
         * These records are what ErShouTaoImageAdapter turns into path strings. It iterates the
         * list directly, so a null list would fail there.
         */
        private List<CoverImgBean> cover_img;

        public String getId() {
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

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public String getReply_num() {
            return reply_num;
        }

        public String getCity() {
            return city;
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
