/*
 * Plain holder that pairs an int res value with a title.
 */
package com.example.administrator.myapplication.ui.main.main.bean;

public class CenterBean {

    public int res;

    public String title;
}
