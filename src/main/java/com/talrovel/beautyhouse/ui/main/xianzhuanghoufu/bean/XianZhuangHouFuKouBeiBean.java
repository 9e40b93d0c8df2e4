/*
 * Holds one page of a builder's reviews as DataBean entries. Each entry nests its own picture list
 * and impression list. The three scores arrive as text. The picture list is the only member that
 * can be replaced after parsing, through setImgs.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/constructorWordMouth: one page of a builder's reviews, each with its three
 * scores, pictures and impression tags.
 */
public class XianZhuangHouFuKouBeiBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String dateline;
        private String content;
        /**
         * Each score is a String, so convert it before doing any arithmetic and treat null as
         * absent.
         */
        private String process_points;
        private String material_separation;
        private String period_score;
        private List<ImgsBean> imgs;
        /**
         * This is null when the reply omits tags. Each tag exposes only its name.
         */
        private List<ImpressionBean> impression;

        public int getUid() {
            return uid;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getDateline() {
            return dateline;
        }

        public String getContent() {
            return content;
        }

        public String getProcess_points() {
            return process_points;
        }

        public String getMaterial_separation() {
            return material_separation;
        }

        public String getPeriod_score() {
            return period_score;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * This swaps the list reference outright. The earlier list is neither cleared nor merged,
         * and later reads see the new list.
         */
        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<ImpressionBean> getImpression() {
            return impression;
        }

        public static class ImgsBean {
            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class ImpressionBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
