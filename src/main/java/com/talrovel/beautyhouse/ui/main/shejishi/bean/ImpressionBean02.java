package com.talrovel.beautyhouse.ui.main.shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of POST /api/Member/getXzhfImpression: what the review form of a builder shows: the
 * screenshot note, the text hint, the example image and the impression tags.
 */
public class ImpressionBean02 extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String contract;
        private String xz_content;
        private String xz_example;
        private List<ListBean> list;

        public String getContract() {
            return contract;
        }

        public String getXz_content() {
            return xz_content;
        }

        public String getXz_example() {
            return xz_example;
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
