/*
 * Holds the designer home reply in two parts under one data object. The banner list holds slides
 * that point at other content through type and foreign_id, and the list holds designer rows. Each
 * row carries profile text, four counters and two nested lists: impression tags and cover image
 * paths. Every field has only a getter, so values stay as filled.
 */
package com.talrovel.beautyhouse.ui.main.shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of POST /api/Member/designerList: a banner and one page of designers.
 */
public class DesugnerListBean extends BaseResponse {

    /**
     * data is a single object rather than a list, so both banner and list hang off getData(). When
     * data itself was never filled, getData() returns null and neither list can be reached.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private List<ListBean> list;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One banner slide. type "1" opens a whole-house case and "2" a guide, both by foreign_id.
         */
        public static class BannerBean {

            private String type;
            /**
             * foreign_id is kept as a string and its meaning depends on type, so the two must be
             * read together.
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

        /**
         * One designer row.
         */
        public static class ListBean {

            private int id;
            private String avatar;
            private String user_nickname;
            /**
             * service_charge is text, not a number, so it can be shown as received but needs
             * parsing before any arithmetic.
             */
            private String service_charge;
            private int word_mouth_num;
            /**
             * The four counters are ints, so each one reads 0 when nothing filled it.
             */
            private int wholeHouse_num;
            private int set_num;
            private int attention_num;
            private List<ImpressionBean> impression;
            private List<CoverImgsBean> cover_imgs;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getService_charge() {
                return service_charge;
            }

            public int getWord_mouth_num() {
                return word_mouth_num;
            }

            public int getWholeHouse_num() {
                return wholeHouse_num;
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

            /**
             * One impression tag given to the designer by reviewers.
             */
            public static class ImpressionBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * One cover image of the designer's work.
             */
            public static class CoverImgsBean {

                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
