/*
 * Carries one int type, set by the constructor and not changed afterwards.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class MyFragmentEvent extends Event {
    private int type;

    public MyFragmentEvent(int type) {
        this.type = type;
    }
}
