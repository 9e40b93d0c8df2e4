package com.talrovel.beautyhouse.ui.main.search.bean;

/**
 * A suggestion row of the search screens: left is the row text ("在「 用户 」中搜索"), right the keyword typed.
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
