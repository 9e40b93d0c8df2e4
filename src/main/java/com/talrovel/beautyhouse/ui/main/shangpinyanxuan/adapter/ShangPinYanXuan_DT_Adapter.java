/*
 * Binds dated feed entries from ShangPinHomeBean.DataBean.ListBean: day, month, content and an
 * image count, with a GridView of the entry's images. Tapping any image opens DongTaiPicActivity
 * with the entry id in a Bundle under the key "id". The fields gv_image and
 * shangPinYanXuanHomeImageAdapter are overwritten on each bind.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.DongTaiPicActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinHomeBean;
import com.privarex.library.base.utils.Launcher;

public class ShangPinYanXuan_DT_Adapter extends BaseQuickAdapter<ShangPinHomeBean.DataBean.ListBean, BaseViewHolder> {
    private GridView gv_image;
    private Context context;
    private ShangPinYanXuanHomeImageAdapter shangPinYanXuanHomeImageAdapter;

    public ShangPinYanXuan_DT_Adapter(Context context) {
        super(R.layout.item_cailiaoshang_dt);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPinHomeBean.DataBean.ListBean item) {

        // The month gets a fixed suffix and the count sits between fixed words.
        gv_image = helper.getView(R.id.gv_image);
        helper.setText(R.id.tv_day, item.getDay())
                .setText(R.id.tv_month, item.getMonth() + "月")
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_image_num, "共" + item.getNumber() + "张");
        // The grid adapter and click listener are set when the item has images, and cleared otherwise.
        if (item.getImgs().size() > 0) {
            // getImgs is called without a null check, so an entry with a null image list throws
            // NullPointerException here.
            shangPinYanXuanHomeImageAdapter = new ShangPinYanXuanHomeImageAdapter(context, item.getImgs());
            gv_image.setAdapter(shangPinYanXuanHomeImageAdapter);

            gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tapped index i is ignored: every image of an entry opens the same
                    // screen. The entry is found from helper.getAdapterPosition() at tap time, so
                    // it matches the row's current position even after the list changes.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", getData().get(helper.getAdapterPosition()).getId());
                    Launcher.openActivity(mContext, DongTaiPicActivity.class, bundle);
                }
            });
        } else {
            // Clearing both keeps a recycled GridView from showing, or opening, the images of the
            // entry it held before.
            gv_image.setAdapter(null);
            gv_image.setOnItemClickListener(null);
        }
    }
}
