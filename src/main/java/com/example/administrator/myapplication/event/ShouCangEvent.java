/*
 * Pairs an int id with the shoucangOrQuXiaoShouCang flag. Both fields are public and stay writable
 * after the constructor sets them.
 */
package com.example.administrator.myapplication.event;

import com.privarex.library.base.bean.Event;

/**
 * 收藏或者取消收藏的event
 */
public class ShouCangEvent extends Event {
    public boolean shoucangOrQuXiaoShouCang;
    public int id;

    public ShouCangEvent(int id, boolean shoucangOrQuXiaoShouCang) {
        this.id = id;
        this.shoucangOrQuXiaoShouCang = shoucangOrQuXiaoShouCang;
    }
}
