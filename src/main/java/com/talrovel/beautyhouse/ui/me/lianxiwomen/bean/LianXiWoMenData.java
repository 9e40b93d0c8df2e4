package com.talrovel.beautyhouse.ui.me.lianxiwomen.bean;

/**
 * Fields are public; LianXiWoMenActivity reads content through getContent.
 */
public class LianXiWoMenData {

    public int id;
    public String content;
    public String dateline;

    public String getContent() {
        return content;
    }
}
