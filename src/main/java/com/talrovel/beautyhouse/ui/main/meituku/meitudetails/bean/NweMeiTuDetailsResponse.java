/*
 * Holds a picture set's detail page: the set's own fields, its pictures and a list of related
 * sets. Because DataBean extends MeiTuDetailsData, the same parsed object also carries
 * comment_list, so code that only needs the comments can take it as a MeiTuDetailsData. The
 * related sets in ListBean repeat the set fields but not the comments, and each level has its own
 * picture bean.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Parses /api/member/GalleryInfo: a picture set, its author, counts and related sets.
 */
public class NweMeiTuDetailsResponse extends BaseResponse {
    /**
     * Null until filled from the reply; getData() makes no check of its own.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Inherits getComment_list() from MeiTuDetailsData, so the comments are not a field declared
     * in this class.
     */
    public static class DataBean extends MeiTuDetailsData {
        private int id;
        private String uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String desc;
        /**
         * A count sent by the server. Nothing here ties it to imgs.size(), so the two can
         * disagree.
         */
        private int img_num;
        /**
         * The counts are ints, so each reads 0 when the reply leaves it out.
         */
        private int comment_num;
        private int collect_num;
        private int up_num;
        /**
         * The attention, collect and like flags are text, not booleans. Each has a setter, so
         * together with collect_num and up_num it can be changed after parsing.
         */
        private String is_attention;
        private String is_collect;
        private String is_up;
        /**
         * Pictures of this set, as beans that each hold one path.
         */
        private List<ImgsBean> imgs;
        /**
         * Related sets. Each ListBean is a separate object, so updating one does not change the
         * top-level set even if the ids match.
         */
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getUid() {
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

        public String getDesc() {
            return desc;
        }

        public int getImg_num() {
            return img_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        /**
         * Replaces the count outright; adjusting it by one is up to the caller.
         */
        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getIs_up() {
            return is_up;
        }

        public void setIs_up(String is_up) {
            this.is_up = is_up;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ImgsBean {
            private String path;

            public String getPath() {
                return path;
            }
        }

        /**
         * Has the same set fields as DataBean but no comment_list, since it does not extend
         * MeiTuDetailsData.
         */
        public static class ListBean {
            private int id;
            private String uid;
            private String group_id;
            private String avatar;
            private String user_nickname;
            private String desc;
            private int img_num;
            private int comment_num;
            private int collect_num;
            private int up_num;
            private String is_attention;
            private String is_collect;
            private String is_up;
            private List<ImgsBeanX> imgs;

            public int getId() {
                return id;
            }

            public String getUid() {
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

            public String getDesc() {
                return desc;
            }

            public int getImg_num() {
                return img_num;
            }

            public int getComment_num() {
                return comment_num;
            }

            public int getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(int collect_num) {
                this.collect_num = collect_num;
            }

            public int getUp_num() {
                return up_num;
            }

            public void setUp_num(int up_num) {
                this.up_num = up_num;
            }

            public String getIs_attention() {
                return is_attention;
            }

            public void setIs_attention(String is_attention) {
                this.is_attention = is_attention;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public String getIs_up() {
                return is_up;
            }

            public void setIs_up(String is_up) {
                this.is_up = is_up;
            }

            public List<ImgsBeanX> getImgs() {
                return imgs;
            }

            /**
             * Same shape as ImgsBean but a distinct type, so picture lists cannot be passed
             * between the two levels without copying the paths.
             */
            public static class ImgsBeanX {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
