/*
 * Plain holder of one public id. Unlike most sibling events, it does not extend Event.
 */
package com.talrovel.beautyhouse.event;

public class GuanZhuZhuangXiuRiJiEvent {
    public int id;

    public GuanZhuZhuangXiuRiJiEvent(int id) {
        this.id = id;
    }
}
