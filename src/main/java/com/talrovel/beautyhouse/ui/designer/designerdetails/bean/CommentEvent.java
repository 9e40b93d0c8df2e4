package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import com.privarex.library.base.bean.Event;

/**
 * Posted after a review of a designer, builder or supplier is sent, so that the screens showing
 * its reviews reload.
 */
public class CommentEvent extends Event {
    private String msg;

    public CommentEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
