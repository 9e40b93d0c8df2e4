/*
 * Holds three public int fields, diary_num, designer_num and topic_num, with no logic.
 */
package com.talrovel.beautyhouse.ui.me.wodeguanzhu.bean;

public class WoDeGuanZhuData {

    public int diary_num;
    public int designer_num;
    public int topic_num;
}
