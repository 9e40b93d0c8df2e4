/*
 * Carries one content string inside a data object; getData() is null when that object is absent,
 * so check it before calling getContent().
 */
package com.talrovel.beautyhouse.ui.me.yhxy.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class yhxyBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
