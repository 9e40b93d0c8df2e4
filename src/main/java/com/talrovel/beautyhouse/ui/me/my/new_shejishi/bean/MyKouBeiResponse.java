package com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

public class MyKouBeiResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String group_id;
        private String type;
        private String user_nickname;
        private String avatar;
        private String dateline;
        private String content;
        private String satisfation_num;
        private String service_num;
        private String heat_num;
        private String process_points;
        private String material_separation;
        private String period_score;
        private String quality_score;
        private String price_points;
        private String time_score;
        private List<ImgsBean> imgs;
        private List<ImpressionBean> impression;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public static class ImgsBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        public static class ImpressionBean {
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
