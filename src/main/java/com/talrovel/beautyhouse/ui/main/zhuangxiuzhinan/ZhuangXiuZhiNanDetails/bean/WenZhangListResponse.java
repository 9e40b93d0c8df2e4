/*
 * Holds one page of article comments as a list under data. Each DataBean carries the commenter,
 * the text, an optional quoted reply and a picture list, all read-only.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of /api/Member/articleComment: one page of an article's comments.
 */
public class WenZhangListResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * group_id "1" to "4" tells which profile screen the commenter uid opens.
     */
    public static class DataBean {
        private int id;
        private int uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String dateline;
        private String comment_content;
        /**
         * Check reply_name and reply_content for null before showing a quoted reply. Nothing here
         * guarantees that they come as a pair.
         */
        private String reply_name;
        private String reply_content;
        /**
         * ImgArrBean is nested here and is a different type from the ImgArrBean in
         * WenZhangResponse, even though both hold only a path.
         */
        private List<ImgArrBean> img_arr;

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

        public String getDateline() {
            return dateline;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getReply_name() {
            return reply_name;
        }

        public String getReply_content() {
            return reply_content;
        }

        public List<ImgArrBean> getImg_arr() {
            return img_arr;
        }

        public static class ImgArrBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
