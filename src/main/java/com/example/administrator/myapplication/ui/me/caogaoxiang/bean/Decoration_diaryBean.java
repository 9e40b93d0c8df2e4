/*
 * Serializable diary entry with an integer id, a title, and a list of stage image strings.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.bean;

import java.io.Serializable;
import java.util.List;

public class Decoration_diaryBean implements Serializable {
    public int id;
    public String title;
    public List<String> stage_images;
}
