/*
 * Holds one page of a designer's decoration diaries from a server reply, with data listing the
 * diaries in reply order. Each DataBean carries the diary's text fields, the author's nickname and
 * avatar, several counters, three per-user flags kept as strings, and a nested list of image
 * paths. Every field is set through its setter or by the decoder and is read back unchanged.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of /api/Member/designerDiary: one page of a designer's decoration diaries.
 */
public class DesignerDetailsRiJiResponse extends BaseResponse {
    /**
     * Null until set. getData returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One diary; follow, isCollection and isUp are "0" when not set by the user.
     */
    public static class DataBean {
        private int id;
        private String title;
        /**
         * stage_name is display text as received. Nothing in this class checks it against a fixed
         * set of values.
         */
        private String stage_name;
        private String user_nickname;
        private String avatar;
        private int comment_num;
        /**
         * money and dateline stay strings, so any arithmetic or date handling needs parsing by the
         * caller.
         */
        private String money;
        private String dateline;
        private String area;
        /**
         * The counters concern_num, read_num, collect_num and up_num are ints. Any counter absent
         * from the reply reads 0, so a real zero looks the same as a missing value.
         */
        private int concern_num;
        private int read_num;
        private int collect_num;
        private int up_num;
        /**
         * follow, isCollection and isUp are text flags. Test them with equals against "0", and do
         * not treat them as booleans.
         */
        private String follow;
        private String isCollection;
        private String isUp;
        /**
         * May be null when the reply has no images. Check for null before iterating. Each entry
         * wraps a single path.
         */
        private List<ImgsBean> imgs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getConcern_num() {
            return concern_num;
        }

        public void setConcern_num(int concern_num) {
            this.concern_num = concern_num;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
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

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * One image of a diary.
         */
        public static class ImgsBean {
            /**
             * The image address, used exactly as the server sent it.
             */
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
