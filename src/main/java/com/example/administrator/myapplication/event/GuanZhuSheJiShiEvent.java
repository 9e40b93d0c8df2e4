/*
 * Event subclass carrying an int id and a boolean okOrCancle. Both are set by the constructor and
 * can be changed later through the setters.
 */
package com.example.administrator.myapplication.event;

import com.privarex.library.base.bean.Event;

public class GuanZhuSheJiShiEvent extends Event {
    private int id;
    private boolean okOrCancle;

    public GuanZhuSheJiShiEvent(int id, boolean okOrCancle) {
        this.id = id;
        this.okOrCancle = okOrCancle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOkOrCancle() {
        return okOrCancle;
    }

    public void setOkOrCancle(boolean okOrCancle) {
        this.okOrCancle = okOrCancle;
    }
}
