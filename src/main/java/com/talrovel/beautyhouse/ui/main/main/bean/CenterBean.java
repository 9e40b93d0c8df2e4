/*
 * Pairs a title string with an int res value; it has no behaviour.
 */
package com.talrovel.beautyhouse.ui.main.main.bean;

public class CenterBean {

    public String title;

    public int res;
}
