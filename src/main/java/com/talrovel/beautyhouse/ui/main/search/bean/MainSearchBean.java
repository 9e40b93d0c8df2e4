package com.talrovel.beautyhouse.ui.main.search.bean;

/**
 * A suggestion row of the search screens: "在「 right 」中搜索" under the category left.
 */
public class MainSearchBean {
    private String left;
    private String right;

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public MainSearchBean(String left, String right) {
        this.left = left;
        this.right = right;
    }
}
