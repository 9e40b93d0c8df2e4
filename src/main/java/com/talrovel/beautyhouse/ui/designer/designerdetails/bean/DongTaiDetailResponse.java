/*
 * Holds a single post, not a page. data is one DataBean with the post text, its comment and like
 * counters, the user's like flag and the post's image paths. Callers must check data for null
 * before reading from it.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

/**
 * Reply of /api/Member/dynamicDetails: one post (dynamic) with its images.
 */
public class DongTaiDetailResponse extends BaseResponse {
    /**
     * A single object, not a list. It stays null when the reply carries no post.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The post; is_up is "0" when the user has not liked it.
     */
    public static class DataBean {
        /**
         * A String here, whereas the list replies in this package use int ids.
         */
        private String id;
        private String content;
        private int comment_num;
        private int up_num;
        /**
         * is_up is text. Compare it with equals against "0".
         */
        private String is_up;
        /**
         * May be null when the post has no images. Each entry holds one path.
         */
        private List<ImgsBean> imgs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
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

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * One image of the post.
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
