/*
 * Carries a list of the user's own honor entries for a grid, each with one picture path, its size,
 * a comment count and a local check flag. check starts false for every new DataBean and changes
 * only when something calls setCheck.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

public class MyHonorResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String describe;
        private String user_nickname;
        private String avatar;
        private int comment_num;
        private String img_path;
        /**
         * v_width and v_height are Strings; to get an aspect ratio parse both, e.g. "600" and
         * "800" give 600 / 800 = 0.75, and guard against a null, empty or zero height before
         * dividing.
         */
        private String v_width;
        private String v_height;
        /**
         * A primitive boolean, so it never reads as null.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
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

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getV_width() {
            return v_width;
        }

        public void setV_width(String v_width) {
            this.v_width = v_width;
        }

        public String getV_height() {
            return v_height;
        }

        public void setV_height(String v_height) {
            this.v_height = v_height;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
