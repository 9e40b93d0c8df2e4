/*
 * Plain holder for a single string id returned in a response.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

public class FengMianData {
    public String id;
}
