/*
 * Holds one review record returned inside a response. The outer class extends BaseResponse and
 * adds a single data field. The nested DataBean carries the record's scores, author details,
 * counters, text, image list and impression list. Both classes only store and return values
 * through getters and setters, with no checks or conversions, so every field stays null (or 0 for
 * id) until something sets it.
 */
package com.talrovel.beautyhouse.ui.me.wodekoubei.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Adds a single DataBean payload to whatever BaseResponse already holds; getData returns null when
 * no payload was set.
 */
public class ZhengWuKouBeiBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer ZhengWuKouBeiBean instance. Every score
     * and counter here is typed String, so callers must parse them before doing arithmetic and
     * must handle null or non-numeric text themselves.
     */
    public static class DataBean {
        /**
         * Kept as a String, like every other identifier here apart from id.
         */
        private String group_id;
        public String getGroup_id() {
            return group_id;
        }
        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }
        /**
         * 工艺满意度
         */
        private String process_points;

        /**
         * 材料分明度
         */
        private String material_separation;

        /**
         * 工期满意度
         */
        private String period_score;

        /**
         * 质量满意度
         */
        private String quality_score;

        /**
         * 价格满意度
         */
        private String price_points;

        /**
         * 时间满意度
         */
        private String time_score;

        /**
         * The only numeric field in this bean; it defaults to 0 rather than null when never set.
         */
        private int id;
        private String user_nickname;
        private String service_num;
        /**
         * The spelling satisfation_num is kept as is; renaming the field or its accessors changes
         * the names other code calls.
         */
        private String satisfation_num;
        private String heat_num;
        private String type;
        /**
         * Stored as text; this class enforces no format or unit.
         */
        private String dateline;
        private String content;
        private String avatar;
        /**
         * Element types are borrowed from MyKouBeiBean.DataBean, so any change to ImgsBean or
         * ImpressionBean there also changes what this bean holds.
         */
        private List<MyKouBeiBean.DataBean.ImgsBean> imgs;
        private List<MyKouBeiBean.DataBean.ImpressionBean> impression;

        public String getProcess_points() {
            return process_points;
        }

        public void setProcess_points(String process_points) {
            this.process_points = process_points;
        }

        public String getMaterial_separation() {
            return material_separation;
        }

        public void setMaterial_separation(String material_separation) {
            this.material_separation = material_separation;
        }

        public String getPeriod_score() {
            return period_score;
        }

        public void setPeriod_score(String period_score) {
            this.period_score = period_score;
        }

        public String getQuality_score() {
            return quality_score;
        }

        public void setQuality_score(String quality_score) {
            this.quality_score = quality_score;
        }

        public String getPrice_points() {
            return price_points;
        }

        public void setPrice_points(String price_points) {
            this.price_points = price_points;
        }

        public String getTime_score() {
            return time_score;
        }

        public void setTime_score(String time_score) {
            this.time_score = time_score;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the returned
         * list alters this bean's contents; it may be null.
         */
        public List<MyKouBeiBean.DataBean.ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<MyKouBeiBean.DataBean.ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<MyKouBeiBean.DataBean.ImpressionBean> getImpression() {
            return impression;
        }

        public void setImpression(List<MyKouBeiBean.DataBean.ImpressionBean> impression) {
            this.impression = impression;
        }
    }
}
