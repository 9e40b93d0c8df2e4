/*
 * A topic row with a read-only id, text, answer count and answerer list. It also has a check flag
 * that only setCheck changes.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean;

import java.util.List;

/**
 * A topic row of /api/member/decorationTopicsAnswer.
 */
public class ListBean {
    private int id;
    private String title;
    private String content;
    /**
     * Nothing here ties this count to the size of answer_user_info. That list may be shorter, or
     * null.
     */
    private int answer_num;
    private List<Answer_user_infoBean> answer_user_info;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getAnswer_num() {
        return answer_num;
    }

    public List<Answer_user_infoBean> getAnswer_user_info() {
        return answer_user_info;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
