/*
 * Serializable entry of the gallery post response: guide id, story text and its images.
 */
package com.talrovel.beautyhouse.ui.me.fabuwenzhang;

import java.io.Serializable;
import java.util.List;

public class FaBuTuPianData implements Serializable {
    public String guide_id;
    public String desc;
    public List<FaBuTuPianImgBean> images;
}
