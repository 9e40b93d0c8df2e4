/*
 * Holds one page of a designer's whole-house cases from a server reply. data lists the cases in
 * reply order. Each DataBean carries a title, avatar and cover address, four counters, and two
 * per-user flags kept as strings. Unlike the picture replies, an entry has no author nickname and
 * no size fields.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of /api/Member/designerWholeHouse: one page of a designer's whole-house cases.
 */
public class DesignerDetailsZhengWuResponse extends BaseResponse {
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
     * One case; isCollection and isUp are "0" when not set by the user.
     */
    public static class DataBean {
        /**
         * An int id, unlike the post detail reply, whose id is a String. Code that moves ids
         * between these types must convert them.
         */
        private int id;
        private String title;
        private String avatar;
        private String cover_img;
        /**
         * read_num, comment_num, collect_num and up_num all default to 0 when missing from the
         * reply.
         */
        private int read_num;
        private int comment_num;
        private int collect_num;
        private int up_num;
        /**
         * isCollection and isUp are strings. Compare them with equals against "0".
         */
        private String isCollection;
        private String isUp;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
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
    }
}
