/*
 * Event holding only a message string, given to the constructor and returned by getMsg.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class RiJiPaiXuEvent extends Event {
    private String msg;

    public RiJiPaiXuEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
