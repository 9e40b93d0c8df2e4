/*
 * Serializable image record from the server: a numeric id and an image URL.
 */
package com.example.administrator.myapplication.ui.me.fabuwenzhang;

import java.io.Serializable;

public class FaBuTuPianImgBean implements Serializable {
    public int id;
    public String imgUrl;
}
