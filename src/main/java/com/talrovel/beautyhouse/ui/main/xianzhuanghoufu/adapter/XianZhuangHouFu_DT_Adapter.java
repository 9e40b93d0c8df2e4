/*
 * Binds timeline entries: it sets day, month, text and image count, then fills a GridView with the
 * entry's images through XianZhuangHouFuHomeImageAdapter. Tapping any image opens
 * DongTaiPicActivity with the entry's id in a Bundle under "id". The tapped image's index is not
 * passed.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.DongTaiPicActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuHomeBean;
import com.privarex.library.base.utils.Launcher;

public class XianZhuangHouFu_DT_Adapter extends BaseQuickAdapter<XianZhuangHouFuHomeBean.ListBean,BaseViewHolder>{
    private Context context;
    /**
     * This field and the image adapter below hold the most recently bound row's objects and are
     * overwritten on every convert. They only refer to the current row while convert runs.
     */
    private GridView gv_image;
    private XianZhuangHouFuHomeImageAdapter xianZhuangHouFuHomeImageAdapter;
    public XianZhuangHouFu_DT_Adapter(Context context) {
        super(R.layout.item_cailiaoshang_dt);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, XianZhuangHouFuHomeBean.ListBean item) {
        gv_image = helper.getView(R.id.gv_image);
        helper.setText(R.id.tv_day,item.getDay()).setText(R.id.tv_month,item.getMonth()+"月").
                setText(R.id.tv_content,item.getContent()).setText(R.id.tv_image_num,"共"+item.getNumber()+"张");
        // getImgs() must not be null. When it is empty, the grid's adapter and click listener are
        // cleared.
        if (item.getImgs().size() > 0){
            // A new image adapter is built for each bind from this entry's list.
            xianZhuangHouFuHomeImageAdapter = new XianZhuangHouFuHomeImageAdapter(context,item.getImgs());
            gv_image.setAdapter(xianZhuangHouFuHomeImageAdapter);

            gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Bundle bundle = new Bundle();
                    // The id is read at tap time through the row's adapter position, so it matches
                    // the entry the row shows when tapped.
                    bundle.putString("id",getData().get(helper.getAdapterPosition()).getId());
                    Launcher.openActivity(mContext, DongTaiPicActivity.class,bundle);

                }
            });
        } else {
            // Clearing stops a reused row from keeping the previous entry's images and click
            // handler.
            gv_image.setAdapter(null);
            gv_image.setOnItemClickListener(null);
        }

    }
}
