/*
 * One line item under a TallyListBean category: an int id, a second-level category name, a
 * dateline and a money amount, all held as given.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

public class TallyListDataBean {

        /**
         * id reads 0 when unset; money and dateline stay Strings, so a caller summing amounts has
         * to parse them first.
         */
        private int id;
        private String cat_name_second;
        private String dateline;
        private String money;

        public int getId() {
                return id;
        }

        public void setId(int id) {
                this.id = id;
        }

        public String getCat_name_second() {
                return cat_name_second;
        }

        public void setCat_name_second(String cat_name_second) {
                this.cat_name_second = cat_name_second;
        }

        public String getDateline() {
                return dateline;
        }

        public void setDateline(String dateline) {
                this.dateline = dateline;
        }

        public String getMoney() {
                return money;
        }

        public void setMoney(String money) {
                this.money = money;
        }
}
