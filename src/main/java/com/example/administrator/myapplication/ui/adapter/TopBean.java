/*
 * Plain data for one tab row: an id, a city label and a selection flag that starts false.
 */
package com.example.administrator.myapplication.ui.adapter;

public class TopBean {
    public int id;
    public String city;
    public boolean isClick = false;
}
