/*
 * Carries one summary record made of an id, title, counters and image strings, through accessors
 * that store and return values unchanged. It is the element type of the whole_house_list held by
 * Data.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so it is computed from the class shape and changes with
 * any edit to its fields or methods.
 */
public class Whole_house_list implements Serializable {

        private int id;
        private String cover_img;
        private String title;
        /**
         * publish_id is a long while id is an int. An int overflows past 2,147,483,647, so
         * publish_id values cannot go into id without a lossy cast.
         */
        private long publish_id;
        private String apartment;
        private int collect_num;
        private int comment_num;
        private int read_num;
        private int up_num;
        /**
         * acreage is a String here but an int in Article_listBean, so code moving values between
         * the two must parse or format them explicitly.
         */
        private String acreage;
        private String avatar;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setPublish_id(long publish_id) {
            this.publish_id = publish_id;
        }

        public long getPublish_id() {
            return publish_id;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public String getApartment() {
            return apartment;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

}
