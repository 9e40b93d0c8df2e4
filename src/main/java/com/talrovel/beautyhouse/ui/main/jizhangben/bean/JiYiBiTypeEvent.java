package com.talrovel.beautyhouse.ui.main.jizhangben.bean;

import com.privarex.library.base.bean.Event;

/**
 * The ledger type picked on the type screen: first-level id, name, and status "1" for a custom
 * name, "0" otherwise.
 */
public class JiYiBiTypeEvent extends Event {
    private String oneId;
    private String name;
    private String status;

    public JiYiBiTypeEvent(String oneId, String name, String status) {
        this.oneId = oneId;
        this.name = name;
        this.status = status;
    }

    public String getOneId() {
        return oneId;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
