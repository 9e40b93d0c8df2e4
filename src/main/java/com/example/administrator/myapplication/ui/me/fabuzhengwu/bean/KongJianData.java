/*
 * Serializable record of id, image url, title and image count, so it can travel in Intent extras.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bean;

import java.io.Serializable;

public class KongJianData implements Serializable {
    public String id;
    public String img_url;
    public String title;
    public int img_count;
}
