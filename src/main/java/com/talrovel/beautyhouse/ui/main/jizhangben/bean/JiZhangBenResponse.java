/*
 * Describes the ledger list page: data gives the overall total and a list of first-level groups,
 * each with its own subtotal and the records filed under it. The nesting goes DataBean, then one
 * ListBean per group, then one TallyListBean per record.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of /api/member/myTallyList: the total, then each first-level type with its records.
 */
public class JiZhangBenResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total arrives as text and is not computed from the records here, so it is whatever
         * the server sent.
         */
        private String total_money;
        private List<ListBean> list;

        public String getTotal_money() {
            return total_money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String cat_name_one;
            /**
             * Subtotal of one first-level group, also kept as text. Like the total, it is taken as
             * sent and not summed from tally_list.
             */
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
             * id is a String: the record screens read the "ID" extra with getStringExtra.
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
}
