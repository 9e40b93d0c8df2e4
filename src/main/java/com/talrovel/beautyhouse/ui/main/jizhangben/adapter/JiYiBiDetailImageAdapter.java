/*
 * Shows a record's images with rounded corners. A tap passes every image path and the tapped
 * position to LauncherUtils.toShowPic.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiDetailBean;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;

import java.util.ArrayList;
import java.util.List;

public class JiYiBiDetailImageAdapter extends BaseQuickAdapter<JiYiBiDetailBean.DataBean.ImgsBean, BaseViewHolder> {

    private Context context;

    public JiYiBiDetailImageAdapter(Context context) {
        super(R.layout.item_allpinglun_image02);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiYiBiDetailBean.DataBean.ImgsBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.getPath(), item_iv);
        item_iv.setOnClickListener(new View.OnClickListener() {

            List<String> list;

            @Override
            public void onClick(View view) {
                // The path list is rebuilt from getData() on each tap, so it matches the adapter's
                // current data rather than the data present when the row was bound.
                list = new ArrayList<>();
                for (int x = 0; x < getData().size(); x++) {
                    list.add(getData().get(x).getPath());
                }
                // The position is read at tap time, so it indexes the list just built; tapping the
                // third of five images passes index 2.
                LauncherUtils.toShowPic(item_iv.getContext(), list, helper.getAdapterPosition());
            }
        });
    }
}
