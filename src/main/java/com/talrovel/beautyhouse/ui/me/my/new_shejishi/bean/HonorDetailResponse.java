/*
 * Carries a list of honor entries, each with its author, description, counts, two flags and its
 * pictures. The counts are ints, so an unset count reads as 0; the two flags are Strings and are
 * null when unset, so comparisons with them should start from the literal side or check for null
 * first.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

public class HonorDetailResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is an int here, while MyHonorResponse.DataBean keeps its id as a String, so code
         * passing ids between the two has to convert.
         */
        private int id;
        private String avatar;
        private String user_nickname;
        private String describe;
        /**
         * img_num is a separate field, not derived from imgs, so nothing here keeps it equal to
         * imgs.size().
         */
        private int img_num;
        private int comment_num;
        private int collect_num;
        private int up_num;
        private String is_collect;
        private String is_up;
        private List<ImgsBean> imgs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getImg_num() {
            return img_num;
        }

        public void setImg_num(int img_num) {
            this.img_num = img_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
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

        /**
         * The setters let a screen update one entry in place, for example changing up_num from 4
         * to 5, without fetching the list again.
         */
        public void setUp_num(int up_num) {
            this.up_num = up_num;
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

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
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
    }
}
