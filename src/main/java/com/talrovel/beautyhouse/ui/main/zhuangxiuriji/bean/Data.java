package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean;

import java.util.List;

/**
 * The data part of the diary list reply: the diaries of the page and the banner above them.
 */
public class Data {

    private List<ListBean> list;
    private List<BannerBean> banner;

    public List<ListBean> getList() {
        return list;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * One banner slide. type "1" opens a diary and "2" a guide, both by foreign_id.
     */
    public static class BannerBean {

        private String type;
        private String foreign_id;
        private String cover_img;

        public String getType() {
            return type;
        }

        public String getForeign_id() {
            return foreign_id;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
