package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of GET /api/Decorationdiary/getWholeHouse: the user's whole-house cases to attach to a
 * diary comment.
 */
public class CommentZhengWuBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String, because the chosen case goes back under "id" and is read with getStringExtra.
         */
        private String id;
        private String title;
        private String cover_img;
        private String user_nickname;
        private String avatar;
        private int read_num;
        private int comment_num;
        private int collect_num;
        private int up_num;
        /**
         * Local selection flag, not sent by the server.
         */
        private boolean click;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getRead_num() {
            return read_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public int getUp_num() {
            return up_num;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
