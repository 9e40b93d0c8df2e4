package com.talrovel.beautyhouse.ui.main.shejishi.bean;

/**
 * One option of the review stage dialog (设计阶段 / 施工阶段) and whether it is the chosen one.
 */
public class CommentStage {

    private String type;
    private boolean click;

    public CommentStage(String type, boolean click) {
        this.type = type;
        this.click = click;
    }

    public String getType() {
        return type;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
