/*
 * Holds one page of a member's whole-house cases as DataBean rows. Each row has the avatar, title,
 * cover, read and comment counts, collect and like counts, their two flags and a check flag. The
 * collect and like counts, both flags and check have setters, so a row can follow a tap or an edit
 * selection without reloading. The read and comment counts stay as parsed.
 */
package com.talrovel.beautyhouse.ui.main.user.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/ownerWholeHouse: one page of a member's whole-house cases. isCollection and
 * isUp are "1" when the user collected or liked it; check marks it while editing.
 */
public class UserDetailZhengWuBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String avatar;
        private String title;
        private String cover_img;
        private int read_num;
        private int comment_num;
        private int collect_num;
        /**
         * up_num pairs with isUp as collect_num pairs with isCollection: a like that sets isUp to
         * "1" can take up_num from, say, 3 to 4.
         */
        private int up_num;
        private String isCollection;
        private String isUp;
        /**
         * check starts false on each parsed row.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getRead_num() {
            return read_num;
        }

        public int getComment_num() {
            return comment_num;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
