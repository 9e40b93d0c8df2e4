/*
 * Holds the review summary payload: three score values kept as strings and the list of individual
 * comments. The same three score names appear on Comment_list_Bean, which KouBeiAdapter reads per
 * row.
 */
package com.talrovel.beautyhouse.ui.me.koubei.bean;

import java.util.List;

public class KouBeiData {

    /**
     * Scores are strings as received, so no numeric parsing or range check happens here.
     */
    private String satisfation_num;
    private String service_num;

    public String getSatisfation_num() {
        return satisfation_num;
    }

    public void setSatisfation_num(String satisfation_num) {
        this.satisfation_num = satisfation_num;
    }

    public String getService_num() {
        return service_num;
    }

    public void setService_num(String service_num) {
        this.service_num = service_num;
    }

    private String heat_num;
    /**
     * Stays null until set; callers must check before iterating.
     */
    private List<Comment_list_Bean> comment_list;

    public String getHeat_num() {
        return heat_num;
    }

    public void setHeat_num(String heat_num) {
        this.heat_num = heat_num;
    }

    public List<Comment_list_Bean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<Comment_list_Bean> comment_list) {
        this.comment_list = comment_list;
    }
}
