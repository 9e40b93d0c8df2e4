/*
 * Binds each PicBean to an item_sigin_iv row: the path "camera" shows a fixed camera icon, and any
 * other path is loaded as a rounded image through GlideTools. Clicks and long clicks on item_iv
 * are registered so that the adapter's child listeners receive them.
 */
package com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

public class PicShowAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {


    public PicShowAdapter() {
        super(R.layout.item_sigin_iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {

        ImageView iv = helper.getView(R.id.item_iv);

        // equals is called on filePath, so every bean given to this adapter needs a non-null path.
        if (item.filePath.equals("camera")) {
            Glide.with(iv.getContext()).load(R.mipmap.jiyibi_camera).into(iv);

        } else {
            //加载圆角图
            GlideTools.loadBorderRadiusImg(iv.getContext(), item.filePath, iv);

        }
        //添加点击事件
        helper.addOnClickListener(R.id.item_iv);
        helper.addOnLongClickListener(R.id.item_iv);
    }

}
