/*
 * Serializable server entry with text, guide id and images, so a list of them fits in an Intent
 * extra.
 */
package com.example.administrator.myapplication.ui.me.fabuwenzhang;

import java.io.Serializable;
import java.util.List;

public class FaBuTuPianData implements Serializable {
    public String desc;
    public String guide_id;

    public List<FaBuTuPianImgBean> images;
}
