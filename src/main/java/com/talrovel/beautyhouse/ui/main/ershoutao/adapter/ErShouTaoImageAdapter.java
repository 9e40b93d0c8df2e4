/*
 * Adapts a second-hand post's cover records to the grid in ErShouTaoImageAdapter02 by turning each
 * record into its path string before calling the parent constructor.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.adapter;

import android.content.Context;

import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a second-hand post's covers.
 */
public class ErShouTaoImageAdapter extends ErShouTaoImageAdapter02 {

    public ErShouTaoImageAdapter(Context context, List<ErShouTaoBean.DataBean.CoverImgBean> covers) {
        super(context, paths(covers));
    }

    /**
     * Builds one path per cover, in the same order as the covers, so grid position n shows cover
     * n. Paths are copied as they are, including null values.
     */
    private static List<String> paths(List<ErShouTaoBean.DataBean.CoverImgBean> covers) {
        List<String> paths = new ArrayList<>();
        for (ErShouTaoBean.DataBean.CoverImgBean cover : covers) {
            paths.add(cover.getPath());
        }
        return paths;
    }
}
