/*
 * Holds one page of a designer's pictures as read from a server reply: BaseResponse supplies the
 * reply's shared fields, and data holds the picture records in the order they arrived. Each
 * DataBean carries the title, the author's nickname and avatar, a cover address, the picture size
 * as text, a collect count and the current user's collection flag.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of /api/Member/designerMito: one page of a designer's pictures.
 */
public class DesignerDetailsMeiTuResponse extends BaseResponse {
    /**
     * Null until setData runs or the reply is decoded into it. getData returns this same list
     * object rather than a copy, so any change a caller makes shows up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One picture; isCollection is "0" when the user has not collected it.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String user_nickname;
        private String avatar;
        private String cover_img;
        /**
         * Width and height are kept as strings. Code that sizes a cell from them must parse them
         * first and handle a missing or non-numeric value.
         */
        private String v_width;
        private String v_height;
        /**
         * A plain int, so it reads 0 when the reply leaves it out.
         */
        private int collect_num;
        /**
         * A text flag, not a boolean. Compare it with equals against "0"; comparing by reference
         * is not reliable.
         */
        private String isCollection;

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

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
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
