/*
 * Carries one record with an id, an examine value, two cover image strings, phone, address, a
 * decoration quotation and a list of pictures, all as a single data object. Every scalar is a
 * String, so an unset one reads null rather than zero or empty.
 */
package com.talrovel.beautyhouse.ui.me.vip.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

public class VIPBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * examine is a String whose values this class does not interpret; callers compare it as
         * text.
         */
        private String examine;
        /**
         * cover_img and update_cover_img are separate fields, so code that shows a cover has to
         * pick which one to read.
         */
        private String cover_img;
        private String update_cover_img;
        private String phone;
        private String address;
        private String decoration_quotation;
        private List<ImgsBean> imgs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExamine() {
            return examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getUpdate_cover_img() {
            return update_cover_img;
        }

        public void setUpdate_cover_img(String update_cover_img) {
            this.update_cover_img = update_cover_img;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDecoration_quotation() {
            return decoration_quotation;
        }

        public void setDecoration_quotation(String decoration_quotation) {
            this.decoration_quotation = decoration_quotation;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * Each picture is its path only; the list can be null as well as empty, so check for both
         * before showing pictures.
         */
        public static class ImgsBean {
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
