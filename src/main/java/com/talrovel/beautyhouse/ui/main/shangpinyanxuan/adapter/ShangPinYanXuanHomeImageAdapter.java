/*
 * Reuses ErShouTaoImageAdapter02 for a merchant post's pictures by turning the post's picture
 * beans into the plain path list that the parent constructor takes.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import android.content.Context;

import com.talrovel.beautyhouse.ui.main.ershoutao.adapter.ErShouTaoImageAdapter02;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a merchant post's pictures.
 */
public class ShangPinYanXuanHomeImageAdapter extends ErShouTaoImageAdapter02 {

    public ShangPinYanXuanHomeImageAdapter(Context context, List<ShangPinHomeBean.DataBean.ListBean.ImgsBean> imgs) {
        super(context, paths(imgs));
    }

    /**
     * Static because it runs inside the super(...) call, before the instance exists. It keeps the
     * bean order, copies null paths as null, and throws NullPointerException if imgs itself is
     * null.
     */
    private static List<String> paths(List<ShangPinHomeBean.DataBean.ListBean.ImgsBean> imgs) {
        List<String> paths = new ArrayList<>();
        for (ShangPinHomeBean.DataBean.ListBean.ImgsBean img : imgs) {
            paths.add(img.getPath());
        }
        return paths;
    }
}
