/*
 * A single tally entry nested under a TallyListBean, made of an int id, a second-level category
 * name, a dateline and a money amount. Only id is numeric: dateline and money are kept as strings,
 * so any arithmetic or date handling must parse them first. An unset id reads as 0.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

public class TallyListDataBean {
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
