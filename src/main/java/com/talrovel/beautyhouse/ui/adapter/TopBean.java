/*
 * Data for one tab: an id, the city label, and the isClick flag that TopAdapter reads.
 */
package com.talrovel.beautyhouse.ui.adapter;

public class TopBean {

    public int id;
    public String city;
    public boolean isClick;

}
