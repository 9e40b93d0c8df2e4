/*
 * Holds the three follow counts that data2View shows as text.
 */
package com.example.administrator.myapplication.ui.me.wodeguanzhu.bean;

public class WoDeGuanZhuData {

    public int topic_num;
    public int diary_num;
    public int designer_num;
}
