/*
 * Two-level filter model: data lists filter groups, and each group lists its options in child.
 * Both levels carry a check flag with a setter, so selection can be kept on a group and on each of
 * its options separately.
 */
package com.talrovel.beautyhouse.ui.main.meituku.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Parses /api/Member/galleryTypeAll: the gallery's filter groups, each with its options.
 */
public class MeiTuTypeData extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String dict_name;
        private List<ChildBean> child;
        /**
         * Starts false for every group. Nothing here links it to its children's flags, so checking
         * a group does not check its options.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getDict_name() {
            return dict_name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Has the same fields as TypeData but is kept as its own nested type.
         */
        public static class ChildBean {
            private int id;
            private String dict_name;
            private boolean check;

            public int getId() {
                return id;
            }

            public String getDict_name() {
                return dict_name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
