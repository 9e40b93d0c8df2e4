/*
 * Holds one second-hand post in full: author, level, timing, counters, text fields, two per-user
 * flags and its cover images. data is a single object that stays null when the reply carries no
 * post. Fields are read-only, so values come from the decoded reply.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Secondhandpanning/secondhandPanningDetails: one second-hand post. sc is "1" when the
 * user has collected it; hf is "1" when the hidden content (shown after a reply) is open.
 */
public class ErShouTaoDetailBean extends BaseResponse {

    /**
     * One object, not a list. Check it for null before reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String level_name;
        private String create_time;
        private String browse_num;
        /**
         * browse_num, collection_num and reply_num are all strings. Parse them before using them
         * as numbers.
         */
        private String collection_num;
        private String reply_num;
        private String title;
        /**
         * sketch, describe and content are three separate text fields. content is the one the
         * class comment calls hidden until hf is "1".
         */
        private String sketch;
        private String describe;
        private String content;
        /**
         * Compare sc and hf with equals against "1". Any other value, including null, means not
         * set.
         */
        private String sc;
        private String hf;
        /**
         * May be null when the post has no covers.
         */
        private List<CoverImgBean> cover_img;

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

        public String getLevel_name() {
            return level_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public String getCollection_num() {
            return collection_num;
        }

        public String getReply_num() {
            return reply_num;
        }

        public String getTitle() {
            return title;
        }

        public String getSketch() {
            return sketch;
        }

        public String getDescribe() {
            return describe;
        }

        public String getContent() {
            return content;
        }

        public String getSc() {
            return sc;
        }

        public String getHf() {
            return hf;
        }

        public List<CoverImgBean> getCover_img() {
            return cover_img;
        }

        /**
         * A different type from the cover record in ErShouTaoBean, so this list cannot be passed
         * to ErShouTaoImageAdapter. Map it to path strings and use ErShouTaoImageAdapter02
         * instead.
         */
        public static class CoverImgBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
