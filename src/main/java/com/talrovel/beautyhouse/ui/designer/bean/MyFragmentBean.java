/*
 * Holds a title, an int image value and a count string for one entry; the constructor sets all
 * three, and the setters replace them without checks.
 */
package com.talrovel.beautyhouse.ui.designer.bean;

public class MyFragmentBean {
    private String title;
    private int iamge;
    private String num;

    public MyFragmentBean(String title, int iamge, String num) {
        this.title = title;
        this.iamge = iamge;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIamge() {
        return iamge;
    }

    public void setIamge(int iamge) {
        this.iamge = iamge;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
