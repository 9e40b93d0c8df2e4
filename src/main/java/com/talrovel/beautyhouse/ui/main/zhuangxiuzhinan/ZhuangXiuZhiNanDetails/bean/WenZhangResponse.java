/*
 * Holds one article under data: its title, cover, time, body, counters and flags, plus a first
 * page of comments as CommentListBean entries. Only up_num and is_up can change after parsing. A
 * like can therefore be mirrored on this object, while the collect state and counts stay as
 * parsed.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of /api/Member/articleList (id): one guide article with its first comments. is_collect and
 * is_up are "0" when not done yet.
 */
public class WenZhangResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String cover_img;
        private String create_time;
        private String content;
        /**
         * comment_num counts the comments the reply reports. Nothing ties it to the size of the
         * comment list returned below.
         */
        private int comment_num;
        private int collect_num;
        private int up_num;
        /**
         * Both flags are Strings, so use "0".equals(is_collect) rather than ==, which compares
         * references and can fail on equal text.
         */
        private String is_collect;
        private String is_up;
        private List<CommentListBean> comment_list;

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public int getUp_num() {
            return up_num;
        }

        /**
         * Updating the count alone leaves is_up stale, so call setIs_up alongside it.
         */
        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getIs_up() {
            return is_up;
        }

        public void setIs_up(String is_up) {
            this.is_up = is_up;
        }

        /**
         * The getter is named in camelCase while the field is comment_list, so code must call
         * getCommentList, not getComment_list.
         */
        public List<CommentListBean> getCommentList() {
            return comment_list;
        }

        /**
         * This has the same fields as WenZhangListResponse.DataBean without uid and group_id, but
         * it is a separate type. Move data between the two by copying fields, not by casting.
         */
        public static class CommentListBean {
            private int id;
            private String avatar;
            private String user_nickname;
            private String dateline;
            private String comment_content;
            private String reply_name;
            private String reply_content;
            private List<ImgArrBean> img_arr;

            public int getId() {
                return id;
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

            /**
             * This nested type is distinct from the other ImgArrBean classes, so a picture list of
             * one cannot be assigned to a variable of the other.
             */
            public static class ImgArrBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
