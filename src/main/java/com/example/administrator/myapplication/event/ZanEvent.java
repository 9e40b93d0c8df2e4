/*
 * Event pairing an int id with the zanOrCancle flag. Both public fields stay writable after
 * construction.
 */
package com.example.administrator.myapplication.event;

import com.privarex.library.base.bean.Event;

/**
 * 赞或者取消赞的event
 */
public class ZanEvent extends Event {
    public int id;

    public boolean zanOrCancle;         //true代表赞，false代表取消赞

    public ZanEvent(int id, boolean zanOrCancle) {
        this.id = id;
        this.zanOrCancle = zanOrCancle;
    }
}
