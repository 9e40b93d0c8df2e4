/*
 * Holds one public, mutable int id and does not extend Event.
 */
package com.example.administrator.myapplication.event;

public class GuanZhuZhuangXiuRiJiEvent {
    public int id;

    public GuanZhuZhuangXiuRiJiEvent(int id) {
        this.id = id;
    }
}
