/*
 * Nested holders for the designer homepage reply: the response wraps one DataBean, which carries
 * the designer's text fields plus two lists, the feed items as ListBean and the certificates as
 * HonorListBean. Every value is a private field with a plain getter and setter, and nothing is
 * parsed, checked or derived, so type codes and sizes arrive as text and callers convert them. The
 * nested ListBean shares its simple name with com.talrovel.beautyhouse.ui.designer.bean.ListBean,
 * so code that touches both must qualify one of them.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of /api/Member/designerHomepage: the designer's info, honors and mixed feed.
 */
public class DesignerDetailsHomeResponse extends BaseResponse {
    /**
     * Null until set; read getData() once and check it before reaching the nested lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The designer's info with the honor list and one page of the feed.
     */
    public static class DataBean {
        /**
         * The score is text, not a number; parse it before comparing or averaging, for example
         * Float.parseFloat("4.5") gives 4.5.
         */
        private String wordMouthScore;
        private String introduce;
        private String service_area;
        /**
         * Charge and working hours are kept as received text, with no unit or format enforced
         * here.
         */
        private String service_charge;
        private String working_hours;
        private String corporate_name;
        private String city;
        /**
         * Both lists stay null until set, so check each before iterating or calling size().
         */
        private List<ListBean> list;
        private List<HonorListBean> honorList;

        public String getWordMouthScore() {
            return wordMouthScore;
        }

        public void setWordMouthScore(String wordMouthScore) {
            this.wordMouthScore = wordMouthScore;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getService_area() {
            return service_area;
        }

        public void setService_area(String service_area) {
            this.service_area = service_area;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getWorking_hours() {
            return working_hours;
        }

        public void setWorking_hours(String working_hours) {
            this.working_hours = working_hours;
        }

        public String getCorporate_name() {
            return corporate_name;
        }

        public void setCorporate_name(String corporate_name) {
            this.corporate_name = corporate_name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<HonorListBean> getHonorList() {
            return honorList;
        }

        public void setHonorList(List<HonorListBean> honorList) {
            this.honorList = honorList;
        }

        /**
         * One feed item; type 1 is a whole-house case, 2 a picture, 3 a video, 4 a diary.
         */
        public static class ListBean {
            /**
             * Ids here are text; convert with Integer.parseInt where an int id is needed.
             */
            private String id;
            /**
             * The code is a String, so match it with equals, as in "3".equals(getType()) for a
             * video; == on strings compares references, not text.
             */
            private String type;
            private String title;
            private String user_nickname;
            /**
             * The only numeric field in this bean; an unset count reads as the int default 0, the
             * same as no comments.
             */
            private int comment_num;
            /**
             * Width and height are text; for an aspect ratio parse both and divide as floats, so
             * "720" and "1280" give 0.5625, while Integer.parseInt throws NumberFormatException on
             * null or empty text.
             */
            private String v_width;
            private String v_height;
            private String cover_img;
            private String avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public int getComment_num() {
                return comment_num;
            }

            public void setComment_num(int comment_num) {
                this.comment_num = comment_num;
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

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * One honor certificate.
         */
        public static class HonorListBean {
            /**
             * Same field layout as ListBean, except that describe takes the place of title,
             * img_path that of cover_img, and there is no type field.
             */
            private String id;
            private String describe;
            private String user_nickname;
            private int comment_num;
            /**
             * Sizes are text again; parse them as in ListBean before using them for layout.
             */
            private String v_width;
            private String v_height;
            /**
             * The image string for the certificate; like every string here it is null until set.
             */
            private String img_path;
            private String avatar;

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

            public int getComment_num() {
                return comment_num;
            }

            public void setComment_num(int comment_num) {
                this.comment_num = comment_num;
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

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
