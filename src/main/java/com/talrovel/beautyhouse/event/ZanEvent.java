/*
 * Public id and zanOrCancle flag, both set by the constructor and reassignable afterwards.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class ZanEvent extends Event {
    public int id;
    public boolean zanOrCancle;

    public ZanEvent(int id, boolean zanOrCancle) {
        this.id = id;
        this.zanOrCancle = zanOrCancle;
    }
}
