/*
 * Holds one picture's path; the adapter treats the value "camera" as a special case.
 */
package com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.bean;

public class PicBean {
    public String filePath;
}
