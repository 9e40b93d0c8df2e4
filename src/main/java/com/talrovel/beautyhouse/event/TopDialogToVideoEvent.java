/*
 * Public, mutable carrier of a father string, two int type ids (typeid and typeid02) and an
 * isSelect flag, all set together by the constructor.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class TopDialogToVideoEvent extends Event {
    public String father;
    public int typeid;
    public int typeid02;
    public boolean isSelect;

    public TopDialogToVideoEvent(String father, int typeid, int typeid02, boolean isSelect) {
        this.father = father;
        this.typeid = typeid;
        this.typeid02 = typeid02;
        this.isSelect = isSelect;
    }
}
