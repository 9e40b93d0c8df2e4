package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Response of WholeHouse/videoTopicsList: the video topics a whole-house case can be linked to.
 */
public class FaBuZhengWuHuaTiBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One topic. click is local only: whether it is the chosen one in the grid.
     */
    public static class DataBean {
        private String title;
        private boolean click;

        public String getTitle() {
            return title;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
