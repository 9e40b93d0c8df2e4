package com.talrovel.beautyhouse.ui.me.lianxiwomen.bean;

/**
 * Fields are public and read directly; there are no accessors.
 */
public class LianXiWoMenData {

    public int id;
    public String content;
    public String dateline;
}
