/*
 * Immutable id and okOrCancle pair. GuanZhuHelper posts it on EventBus with true after a topic
 * follow succeeds and with false after a cancel succeeds.
 */
package com.talrovel.beautyhouse.event;

public class HuaTiEvent {
    private int id;
    private boolean okOrCancle;

    public HuaTiEvent(int id, boolean okOrCancle) {
        this.id = id;
        this.okOrCancle = okOrCancle;
    }

    public int getId() {
        return id;
    }

    public boolean isOkOrCancle() {
        return okOrCancle;
    }
}
