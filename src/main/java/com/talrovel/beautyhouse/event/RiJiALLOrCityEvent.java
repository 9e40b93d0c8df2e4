/*
 * Carries one message string, fixed at construction; the class adds no other state.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class RiJiALLOrCityEvent extends Event {
    private String msg;

    public RiJiALLOrCityEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
