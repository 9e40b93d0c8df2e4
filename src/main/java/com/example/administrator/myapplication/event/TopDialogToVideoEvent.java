/*
 * Event carrying a String father, an int typeid and an isSelect flag. All three are public and
 * writable after the constructor sets them.
 */
package com.example.administrator.myapplication.event;

import com.privarex.library.base.bean.Event;

public class TopDialogToVideoEvent extends Event {
    public String father;
    public int typeid;
    public boolean isSelect;

    public TopDialogToVideoEvent(String father, int typeid, boolean isSelect) {
        this.father = father;
        this.typeid = typeid;
        this.isSelect = isSelect;
    }
}
