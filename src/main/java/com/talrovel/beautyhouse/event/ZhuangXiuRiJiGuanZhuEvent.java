/*
 * Pairs a message string with an int id, both fixed at construction and read through getMsg and
 * getId.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class ZhuangXiuRiJiGuanZhuEvent extends Event {
    private String msg;
    private int id;

    public ZhuangXiuRiJiGuanZhuEvent(String msg, int id) {
        this.msg = msg;
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public int getId() {
        return id;
    }
}
