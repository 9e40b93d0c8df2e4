/*
 * Holds one parsed page of group-buy cards, with one DataBean per entry carrying its id, picture,
 * title, brand, time text, a count and an address. Only the check flag can be changed after
 * parsing, through setCheck.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/materialDealerGroupBuying: one page of a merchant's group-buys.
 */
public class ShangPinTuanGouBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String img;
        private String title;
        private String product_brand;
        private String dateline;
        private int number;
        private String address;
        /**
         * check is the only writable field. It starts false on each parsed entry until setCheck
         * changes it, so a list can mark some entries without touching the others.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getProduct_brand() {
            return product_brand;
        }

        public String getDateline() {
            return dateline;
        }

        public int getNumber() {
            return number;
        }

        public String getAddress() {
            return address;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
