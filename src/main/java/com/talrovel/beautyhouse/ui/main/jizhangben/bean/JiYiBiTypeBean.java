/*
 * Models the two-level ledger type list: data holds the first-level types, and each has a child
 * list of second-level types. A screen can toggle is_expandable on a first-level entry and click
 * on a child through their setters. The public ChildBean constructor lets it create child entries
 * alongside the parsed ones.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of /api/member/tally_category: first-level ledger types, each with its second-level
 * types. is_expandable and click are screen state, not sent by the server.
 */
public class JiYiBiTypeBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String dict_name;
        /**
         * Starts false for every parsed entry and stays false until setIs_expandable(true) is
         * called.
         */
        private boolean is_expandable;
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getDict_name() {
            return dict_name;
        }

        public boolean isIs_expandable() {
            return is_expandable;
        }

        public void setIs_expandable(boolean is_expandable) {
            this.is_expandable = is_expandable;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String id;
            private String dict_name;
            private boolean click;

            public ChildBean(String id, String dict_name, boolean click) {
                this.id = id;
                this.dict_name = dict_name;
                this.click = click;
            }

            public String getDict_name() {
                return dict_name;
            }

            /**
             * The name is the only parsed child field that can be overwritten, since id has no
             * setter.
             */
            public void setDict_name(String dict_name) {
                this.dict_name = dict_name;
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
