/*
 * Holds one page of decoration diaries as DataBean rows. Each row has the author, title, stage
 * name, cost, date and area as text, five counters, three flags as strings and a list of image
 * paths. The collect and like counts and the follow, collected and liked flags have setters, so a
 * tap can update a row in place. The read, comment and concern counts stay as parsed.
 */
package com.talrovel.beautyhouse.ui.main.user.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/ownerDiary: one page of decoration diaries. follow,
 * isCollection and isUp are "1" when the user follows, collected or liked the diary.
 */
public class UserDetailRiJiBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String avatar;
        private String user_nickname;
        private String title;
        private String stage_name;
        private int comment_num;
        /**
         * money, dateline and area are strings, so they can be shown as received but need parsing
         * for any arithmetic or sorting.
         */
        private String money;
        private String dateline;
        private String area;
        /**
         * concern_num, read_num and comment_num have no setters, so they change only when a new
         * page is parsed.
         */
        private int concern_num;
        private int read_num;
        private int collect_num;
        private int up_num;
        /**
         * The three flags are strings, so a test against "1" has to use equals rather than ==, and
         * a null flag means nothing filled it.
         */
        private String follow;
        private String isCollection;
        private String isUp;
        /**
         * imgs is returned as stored, so a diary whose list was never filled gives null here.
         */
        private List<ImgsBean> imgs;

        public int getId() {
            return id;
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

        public String getStage_name() {
            return stage_name;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getMoney() {
            return money;
        }

        public String getDateline() {
            return dateline;
        }

        public String getArea() {
            return area;
        }

        public int getConcern_num() {
            return concern_num;
        }

        public int getRead_num() {
            return read_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getIsUp() {
            return isUp;
        }

        public void setIsUp(String isUp) {
            this.isUp = isUp;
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
