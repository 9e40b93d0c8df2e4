package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import java.util.List;

/**
 * One construction-requirement entry of a trade (the *_list arrays of decorationDiaryComment),
 * holding the experience videos shown in that trade's strip.
 */
public class yqBean {

    private List<VideoBean> video;

    public List<VideoBean> getVideo() {
        return video;
    }

    /**
     * One experience video: its id opens the video details, its cover is shown in the strip.
     */
    public static class VideoBean {

        private int id;
        private String cover_img;

        public int getId() {
            return id;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
