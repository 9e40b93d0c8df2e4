/*
 * Carries one ledger record from the reply. DataBean holds the record's category names, brand,
 * amount, place, remark, evaluation text, rating and pictures, and ImgsBean wraps each picture
 * path. Every field has only a getter, so the record is read-only once built.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of /api/Member/getTallyDeal: one ledger record. type is "1" (shop) or "2" (online).
 */
public class JiYiBiDetailBean extends BaseResponse {

    /**
     * Stays null when the reply brings no record, so callers check getData() before reading its
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cat_one_id;
        private String cat_name_one;
        private String cat_name_second;
        private String brand;
        /**
         * The amount is kept as text exactly as received and must be parsed before any arithmetic.
         */
        private String money;
        private String type;
        private String address;
        private String remark;
        private String evaluate;
        /**
         * A float rating that reads 0 when the reply leaves it out, the default for a primitive
         * field.
         */
        private float recommend;
        private String old_img;
        private List<ImgsBean> imgs;

        public String getCat_one_id() {
            return cat_one_id;
        }

        public String getCat_name_one() {
            return cat_name_one;
        }

        public String getCat_name_second() {
            return cat_name_second;
        }

        public String getBrand() {
            return brand;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public float getRecommend() {
            return recommend;
        }

        public String getOld_img() {
            return old_img;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
