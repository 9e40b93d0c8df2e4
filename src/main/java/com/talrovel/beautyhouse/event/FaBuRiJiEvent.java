/*
 * Event holding a single message string, set once by the constructor and exposed by getMsg.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class FaBuRiJiEvent extends Event {
    private String msg;

    public FaBuRiJiEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
