/*
 * Built empty and filled through setters: i stays 0 and the list null until set, and getSelectPics
 * returns the stored list itself, not a copy.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

import java.util.ArrayList;

public class SelectPicResultEvent extends Event {
    private int i;
    private ArrayList<String> selectPics;

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public ArrayList<String> getSelectPics() {
        return selectPics;
    }

    public void setSelectPics(ArrayList<String> selectPics) {
        this.selectPics = selectPics;
    }
}
