/*
 * Shows one full-width image per Info, loading its imgUrl into the item_singerfull_img layout.
 * Only the picture is bound; the Info counters are not shown.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.adaoter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.Info;
import com.privarex.library.base.utils.GlideTools;

public class ImageAdapter extends BaseQuickAdapter<Info, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_singerfull_img);
    }
    @Override
    protected void convert(BaseViewHolder helper, Info item) {
        ImageView itemIv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(itemIv.getContext(), item.getImgUrl(), itemIv);
    }
}
