/*
 * Carries one int value under the name msg, fixed at construction.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class ReadEvent extends Event {
    private int msg;

    public ReadEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
