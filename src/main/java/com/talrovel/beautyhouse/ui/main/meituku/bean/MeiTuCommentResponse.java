/*
 * Holds one page of comments as a list. Each DataBean carries the commenter, time, text, attached
 * picture addresses, a reply name and text, and the like count and flag. Only up_num and is_up
 * have setters, so the like state is the only part that can be changed after parsing.
 */
package com.talrovel.beautyhouse.ui.main.meituku.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Parses /api/Member/commentGallery: one page of a picture's comments.
 */
public class MeiTuCommentResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String dateline;
        private String comment_content;
        /**
         * Plain address strings, unlike the other replies here that wrap each picture in a bean
         * with a path field.
         */
        private List<String> img_url;
        private String reply_name;
        private String reply_content;
        /**
         * The like count reads 0 when absent, and setUp_num replaces it outright rather than
         * adding to it.
         */
        private int up_num;
        private String is_up;

        public int getId() {
            return id;
        }

        public String getUid() {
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

        public String getDateline() {
            return dateline;
        }

        public String getComment_content() {
            return comment_content;
        }

        public List<String> getImg_url() {
            return img_url;
        }

        public String getReply_name() {
            return reply_name;
        }

        public String getReply_content() {
            return reply_content;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public String getIs_up() {
            return is_up;
        }

        public void setIs_up(String is_up) {
            this.is_up = is_up;
        }
    }
}
