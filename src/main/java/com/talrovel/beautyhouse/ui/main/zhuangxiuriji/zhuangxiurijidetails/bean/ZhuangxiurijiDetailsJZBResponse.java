package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of POST /api/DecorationDiary/decorationDiaryTally: a diary's account book, one DataBean per
 * category with its subtotal and entries.
 */
public class ZhuangxiurijiDetailsJZBResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cat_name_one;
        private String one_money;
        private List<TallyListBean> tally_list;

        public String getCat_name_one() {
            return cat_name_one;
        }

        public String getOne_money() {
            return one_money;
        }

        public List<TallyListBean> getTally_list() {
            return tally_list;
        }

        /**
         * One entry. id is a String because the entry screen reads "ID" with getStringExtra.
         */
        public static class TallyListBean {

            private String id;
            private String cat_name_second;
            private String brand;
            private String money;

            public String getId() {
                return id;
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
        }
    }
}
