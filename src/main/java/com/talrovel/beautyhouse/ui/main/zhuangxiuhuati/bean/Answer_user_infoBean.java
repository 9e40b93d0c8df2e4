package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean;

/**
 * One answerer of a topic row (decorationTopicsAnswer).
 */
public class Answer_user_infoBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
