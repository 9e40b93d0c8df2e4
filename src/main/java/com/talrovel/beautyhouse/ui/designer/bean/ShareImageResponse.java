package com.talrovel.beautyhouse.ui.designer.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Reply of /api/Video/synthesis: the share image made from a cover.
 */
public class ShareImageResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Where the share image is.
     */
    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
