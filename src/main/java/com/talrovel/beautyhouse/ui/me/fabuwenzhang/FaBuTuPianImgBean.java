/*
 * Serializable image entry of a posted gallery: numeric id plus image URL.
 */
package com.talrovel.beautyhouse.ui.me.fabuwenzhang;

import java.io.Serializable;

public class FaBuTuPianImgBean implements Serializable {
    public int id;
    public String imgUrl;
}
