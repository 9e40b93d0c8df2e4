/*
 * Carries a single honor record as one object, a description plus its pictures, rather than a
 * list.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import java.util.List;

public class HonorBackResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * When data is absent getData() returns null, so read describe and img_arr only after checking
     * it.
     */
    public static class DataBean {
        private String describe;
        private List<ImgArrBean> img_arr;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public List<ImgArrBean> getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(List<ImgArrBean> img_arr) {
            this.img_arr = img_arr;
        }

        /**
         * Each picture is just its path string; img_arr is null until set.
         */
        public static class ImgArrBean {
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
