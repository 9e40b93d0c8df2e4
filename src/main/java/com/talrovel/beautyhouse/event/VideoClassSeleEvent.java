/*
 * Carries one message string, set by the constructor and read through getMsg.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class VideoClassSeleEvent extends Event {
    private String msg;

    public VideoClassSeleEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
