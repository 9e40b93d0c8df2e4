/*
 * Holds a merchant home page: DataBean carries the profile text fields (score, introduction,
 * service area and charge, phone, address), and list holds one page of posts. Each post, a
 * ListBean, has an id, its day and month as separate strings, content, a number and its pictures,
 * which ShangPinYanXuanHomeImageAdapter can turn into a path list.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * POST /api/Member/materialSupplierHomepage: the merchant's profile and one page of its posts.
 */
public class ShangPinHomeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wordMouthScore;
        private String introduce;
        private String service_area;
        private String service_charge;
        private String phone;
        private String address;
        private List<ListBean> list;

        public String getWordMouthScore() {
            return wordMouthScore;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getService_area() {
            return service_area;
        }

        public String getService_charge() {
            return service_charge;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * Day and month come as two separate strings rather than one date, so nothing here
             * parses them.
             */
            private String day;
            private String month;
            private String content;
            private int number;
            /**
             * If this list reaches ShangPinYanXuanHomeImageAdapter it is looped over, so a null
             * list throws there. An empty list gives an empty path list.
             */
            private List<ImgsBean> imgs;

            public String getId() {
                return id;
            }

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getContent() {
                return content;
            }

            public int getNumber() {
                return number;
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
}
