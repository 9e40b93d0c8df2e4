/*
 * Mutable event filled through setters with a title, an int count and an img_url string; until
 * they are set, both strings are null and count is 0.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class TuPianDetailsEvent extends Event {
    private String title;
    private int count;
    private String img_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
