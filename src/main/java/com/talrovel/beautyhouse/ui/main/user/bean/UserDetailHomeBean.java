/*
 * Holds one page of a member's posts as DataBean rows of mixed kinds, told apart by the type
 * string. Each row keeps the author, title, a cover with its size as strings, a collect count and
 * the collected flag. Only collect_num and isCollection have setters, so a collect toggle can
 * update a row in place.
 */
package com.talrovel.beautyhouse.ui.main.user.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/ownerDynamic: one page of a member's posts. type "1" is a whole-house case,
 * "2" a picture, "3" a decoration diary; isCollection is "1" when the user collected it.
 */
public class UserDetailHomeBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String type;
        private String avatar;
        private String user_nickname;
        private String title;
        private String cover_img;
        private String v_width;
        private String v_height;
        /**
         * collect_num and isCollection both have setters, so one collect tap can set the flag to
         * "1" and move the count, say from 5 to 6, on the same row.
         */
        private int collect_num;
        private String isCollection;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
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

        public String getCover_img() {
            return cover_img;
        }

        public String getV_width() {
            return v_width;
        }

        public String getV_height() {
            return v_height;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }
    }
}
