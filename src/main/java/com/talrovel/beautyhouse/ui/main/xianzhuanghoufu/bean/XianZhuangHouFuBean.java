/*
 * Holds the builder home reply under one data object: a list of builder rows and a banner list
 * whose slides point at other content by type and foreign_id. Each row keeps its id, avatar,
 * nickname, three counters and two nested lists: impression tag names and cover image paths. Only
 * getters exist, so values stay as filled.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/firstThenPay: the banner and one page of builders. A banner of type "1" opens
 * a decoration diary, "2" a guide, by foreign_id.
 */
public class XianZhuangHouFuBean extends BaseResponse {

    /**
     * When data was never filled, getData() returns null, so neither list can be reached without a
     * check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private List<BannerBean> banner;

        public List<ListBean> getList() {
            return list;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class ListBean {
            /**
             * id is a string here, unlike the int ids of the other rows, so it compares as text.
             */
            private String id;
            private String avatar;
            private String user_nickname;
            /**
             * The counters are ints and read 0 when nothing filled them.
             */
            private int word_mouth_num;
            private int set_num;
            private int attention_num;
            private List<ImpressionBean> impression;
            private List<CoverImgsBean> cover_imgs;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public int getWord_mouth_num() {
                return word_mouth_num;
            }

            public int getSet_num() {
                return set_num;
            }

            public int getAttention_num() {
                return attention_num;
            }

            public List<ImpressionBean> getImpression() {
                return impression;
            }

            public List<CoverImgsBean> getCover_imgs() {
                return cover_imgs;
            }

            public static class ImpressionBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class CoverImgsBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }

        public static class BannerBean {
            private String type;
            /**
             * foreign_id is text whose meaning follows type, so the two have to be read together.
             */
            private String foreign_id;
            private String cover_img;

            public String getType() {
                return type;
            }

            public String getForeign_id() {
                return foreign_id;
            }

            public String getCover_img() {
                return cover_img;
            }
        }
    }
}
