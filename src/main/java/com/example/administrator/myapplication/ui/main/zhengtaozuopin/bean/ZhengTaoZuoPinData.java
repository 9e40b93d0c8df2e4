/*
 * Holds one payload of a topic name, a collect count, a list of Data items and a collected flag
 * (是否已收藏) kept as a String. Each field has a plain getter and setter with no checks, so null or
 * any string passes through unchanged.
 */
package com.example.administrator.myapplication.ui.main.zhengtaozuopin.bean;

import com.example.administrator.myapplication.ui.shipin.bean.Data;

import java.util.List;

public class ZhengTaoZuoPinData {
    private String topic_name;
    /**
     * An int, so it reads 0 until setCollect_num is called.
     */
    private int collect_num;
    private List<Data> list;
    /**
     * 是否已收藏
     */
    private String is_collect;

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
