/*
 * Plain holder with public fields pairing an int id with a file path.
 */
package com.example.administrator.myapplication.view.bean;

public class PicBean {
    public int id;
    public String filePath;
}
