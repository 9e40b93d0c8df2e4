package com.talrovel.beautyhouse.ui.main.shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of POST /api/Member/getSpyxImpression: what the review form of a materials merchant shows: the
 * screenshot note, the text hint, the example image and the impression tags.
 */
public class ImpressionBean01 extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sales_slip;
        private String sp_content;
        private String sp_example;
        private List<ListBean> list;

        public String getSales_slip() {
            return sales_slip;
        }

        public String getSp_content() {
            return sp_content;
        }

        public String getSp_example() {
            return sp_example;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            /**
             * Local flag: whether the user picked this tag. Not sent by the server.
             */
            private boolean click;

            public ListBean(String id, String name, boolean click) {
                this.id = id;
                this.name = name;
                this.click = click;
            }

            public String getName() {
                return name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
