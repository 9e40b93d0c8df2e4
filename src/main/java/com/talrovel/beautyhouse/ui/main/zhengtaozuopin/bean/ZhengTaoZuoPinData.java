/*
 * Holds one topic's data as parsed from a response: its name, its collect count, whether it is
 * collected (kept as a String, so callers compare text) and its list of Data entries. It has plain
 * getters and setters only; no field is checked or defaulted.
 */
package com.talrovel.beautyhouse.ui.main.zhengtaozuopin.bean;

import com.talrovel.beautyhouse.ui.shipin.bean.Data;

import java.util.List;

public class ZhengTaoZuoPinData {

    private String topic_name;//话题名称
    private int collect_num;//收藏数
    private String is_collect;//是否收藏
    private List<Data> list;//数据列表

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }
    public String getTopic_name() {
        return topic_name;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }
    public int getCollect_num() {
        return collect_num;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }
    public List<Data> getList() {
        return list;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
