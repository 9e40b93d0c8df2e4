package com.talrovel.beautyhouse.ui.main.shejishi.bean;

/**
 * One chosen impression tag. A list of these is sent as JSON in the "impression" parameter.
 */
public class ImpressionNameBean {

    private String name;

    public ImpressionNameBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
