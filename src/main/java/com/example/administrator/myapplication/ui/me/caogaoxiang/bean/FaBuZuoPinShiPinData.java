/*
 * Holds a single id field, which is kept as a String rather than an int.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.bean;

public class FaBuZuoPinShiPinData {

    public String id;
}
