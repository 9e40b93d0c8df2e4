/*
 * Carries one message string, fixed at construction and read back through getMsg.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class DownloadEvent extends Event {
    private String msg;

    public DownloadEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
