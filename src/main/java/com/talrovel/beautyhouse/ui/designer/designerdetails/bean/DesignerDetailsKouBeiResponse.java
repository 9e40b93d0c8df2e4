/*
 * Holders for a designer's reviews reply: unlike DesignerResponse there is no wrapping object,
 * since data is the list of reviews itself, and each DataBean carries its images and impression
 * tags as nested lists. All fields are plain get/set pairs with no parsing, and none of the nested
 * classes implements Serializable, so unlike Comment_list they cannot be written with Java
 * serialization.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of /api/Member/designerWordMouth: one page of reviews of a designer.
 */
public class DesignerDetailsKouBeiResponse extends BaseResponse {
    /**
     * Null until set, so check it before iterating; isEmpty alone is not enough.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One review; type 1 is the design stage, 2 the building stage.
     */
    public static class DataBean {
        /**
         * uid is an int here, while Comment_list keeps uid as a String; convert one side when
         * comparing the two.
         */
        private int uid;
        private String group_id;
        /**
         * Stage code as text; compare with equals, for example "2".equals(getType()) for the
         * building stage.
         */
        private String type;
        /**
         * The three ratings arrive as text; parse before arithmetic, for example
         * Integer.parseInt("4") gives 4, and Integer.parseInt throws NumberFormatException on null
         * or empty text.
         */
        private String satisfation_num;
        private String service_num;
        private String heat_num;
        private String user_nickname;
        private String avatar;
        private String dateline;
        private String content;
        /**
         * Images and impressions stay null until set; check each before iterating.
         */
        private List<ImgsBean> imgs;
        private List<ImpressionBean> impression;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSatisfation_num() {
            return satisfation_num;
        }

        public void setSatisfation_num(String satisfation_num) {
            this.satisfation_num = satisfation_num;
        }

        public String getService_num() {
            return service_num;
        }

        public void setService_num(String service_num) {
            this.service_num = service_num;
        }

        public String getHeat_num() {
            return heat_num;
        }

        public void setHeat_num(String heat_num) {
            this.heat_num = heat_num;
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

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<ImpressionBean> getImpression() {
            return impression;
        }

        public void setImpression(List<ImpressionBean> impression) {
            this.impression = impression;
        }

        /**
         * One image of a review.
         */
        public static class ImgsBean {
            /**
             * One path string per image, passed on as received with no check here.
             */
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * One impression tag of a review.
         */
        public static class ImpressionBean {
            /**
             * A tag's display text; the bean holds nothing else.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
