/*
 * Serializable guide entry holding a cover image string, a title and an integer id.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.bean;

import java.io.Serializable;

public class Decoration_guideBean implements Serializable {

    public String cover_images;
    public String title;
    public int id;

}
