/*
 * Carries a list of user rows, each with a numeric uid, a type string, avatar, nickname and level
 * name.
 */
package com.talrovel.beautyhouse.ui.me.wodeguanzhu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

public class MyGuanZhuResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * uid is an int here but a long in the video Data bean, so moving a uid from this list
         * into that type widens without loss, while the reverse could lose values above
         * 2147483647.
         */
        private int uid;
        /**
         * type is free text to this class; any branching on it belongs to callers.
         */
        private String type;
        private String avatar;
        private String user_nickname;
        private String level_name;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
