/*
 * Plain holder pairing an int id with a file path.
 */
package com.talrovel.beautyhouse.view.bean;

public class PicBean {
    public int id;
    public String filePath;

    public PicBean() {
    }
}
