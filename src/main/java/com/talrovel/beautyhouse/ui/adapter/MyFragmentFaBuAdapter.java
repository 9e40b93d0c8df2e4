package com.talrovel.beautyhouse.ui.adapter;

import android.content.Context;

import com.talrovel.beautyhouse.ui.designer.bean.MyFragmentBean;

import java.util.List;

/**
 * Grid adapter for the publish entries of the new-post dialog: an icon and a title per entry, in
 * the same cell as the "me" grid (its count is "0", so no badge shows).
 */
public class MyFragmentFaBuAdapter extends MyFragmentAdapter {

    public MyFragmentFaBuAdapter(Context context, List<MyFragmentBean> list) {
        super(context, list);
    }
}
