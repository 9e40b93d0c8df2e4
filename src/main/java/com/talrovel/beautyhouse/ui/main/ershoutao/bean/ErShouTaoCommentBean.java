/*
 * Holds one page of comments. Each DataBean has the author's details, the creation time, the
 * content, and a quote of the comment it answers. Fields are read-only, so values come from the
 * decoded reply.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * One page of comments (second-hand posts, merchant posts and group-buys). reply_name and
 * reply_content quote the comment answered, reply_name "" when it answers none.
 */
public class ErShouTaoCommentBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a String and uid is an int, matching the post beans in this package.
         */
        private String id;
        private int uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String create_time;
        private String content;
        private String reply_name;
        /**
         * Read together with reply_name. When reply_name is "", there is no quoted comment to
         * show.
         */
        private String reply_content;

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

        public String getContent() {
            return content;
        }

        public String getReply_name() {
            return reply_name;
        }

        public String getReply_content() {
            return reply_content;
        }
    }
}
