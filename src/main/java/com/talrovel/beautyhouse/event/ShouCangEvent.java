/*
 * Public id and shoucangOrQuXiaoShouCang flag, filled by the constructor and open to reassignment
 * at any later time.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

/**
 * 收藏/取消收藏
 */
public class ShouCangEvent extends Event {
    public int id;
    public boolean shoucangOrQuXiaoShouCang;//true收藏，false取消收藏
    public ShouCangEvent(int id, boolean shoucangOrQuXiaoShouCang) {
        this.id = id;
        this.shoucangOrQuXiaoShouCang = shoucangOrQuXiaoShouCang;
    }
}
