package com.talrovel.beautyhouse.ui.me.fabudongtai.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Response of Member/dynamicList: one page of the user's own dynamics.
 */
public class MyDongTaiListResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One dynamic. v_width and v_height are the cover's size, used to keep its aspect in the grid.
     * check is local only: whether the row is ticked for deletion.
     */
    public static class DataBean {
        private String id;
        private String content;
        private String cover_img;
        private String v_width;
        private String v_height;
        private String avatar;
        private String user_nickname;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getV_width() {
            return v_width;
        }

        public String getV_height() {
            return v_height;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
