/*
 * Turns a builder post's image beans into their path strings and hands that list to the parent
 * image adapter.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter;

import android.content.Context;

import com.talrovel.beautyhouse.ui.main.ershoutao.adapter.ErShouTaoImageAdapter02;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a builder post's pictures.
 */
public class XianZhuangHouFuHomeImageAdapter extends ErShouTaoImageAdapter02 {

    /**
     * paths has to be static because Java allows no instance call before super() runs.
     */
    public XianZhuangHouFuHomeImageAdapter(Context context, List<XianZhuangHouFuHomeBean.ListBean.ImgsBean> imgs) {
        super(context, paths(imgs));
    }

    private static List<String> paths(List<XianZhuangHouFuHomeBean.ListBean.ImgsBean> imgs) {
        List<String> paths = new ArrayList<>();
        // The order of imgs is kept, and a null imgs list throws NullPointerException in this
        // loop.
        for (XianZhuangHouFuHomeBean.ListBean.ImgsBean img : imgs) {
            paths.add(img.getPath());
        }
        return paths;
    }
}
