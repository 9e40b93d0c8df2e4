/*
 * A topic with its pictures, counters, follow flag and answers, all read-only here. The answer
 * list holds Answer objects, whose like fields are the only values in this tree that can change.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.bean;

import java.util.List;

/**
 * The data of /api/member/decorationTopicsDetail: a topic and its answers.
 */
public class Data {
    private int id;
    private String title;
    private String content;
    private List<String> img_url;
    private int answer_num;
    private int follow_num;
    /**
     * This is a String flag with no setter, so compare it with equals and reload the topic to see
     * a change.
     */
    private String is_attention;
    private List<Answer> answer;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public int getAnswer_num() {
        return answer_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public List<Answer> getAnswer() {
        return answer;
    }
}
