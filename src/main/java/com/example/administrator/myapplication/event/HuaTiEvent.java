/*
 * Immutable topic id and flag pair. GuanZhuHelper posts it on the default EventBus with true after
 * a follow and false after an unfollow.
 */
package com.example.administrator.myapplication.event;

/**
 * 关注或者取消 话题关注 后发出的event
 */
public class HuaTiEvent {
    private int id;         //主题id
    private boolean okOrCancle;     //true代表关注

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
