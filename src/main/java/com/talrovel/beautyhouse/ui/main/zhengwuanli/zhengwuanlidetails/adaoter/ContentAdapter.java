/*
 * Binds each Gallery_list section to an item_zhengwuanlidetails_center row. The HTML description
 * and title become text, and the section's Info images go into an ImageLinearlayoutView. Tapping
 * an image opens a picture viewer over all of that section's image URLs, at the tapped index.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.adaoter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.Gallery_list;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.Info;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.ImageLinearlayoutView;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<Gallery_list, BaseViewHolder> {
    private String TAG = ContentAdapter.class.getSimpleName();

    public ContentAdapter() {
        super(R.layout.item_zhengwuanlidetails_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gallery_list item) {
        String desc = item.getDesc();
        TextView desc_tv =helper.getView(R.id.item_desc_tv);
        // An empty or null description hides the text view instead of leaving a blank gap.
        if (!TextUtils.isEmpty(desc)) {
            // fromHtml(...).toString() keeps only plain text, and then every space is removed, so
            // "a b c" shows as "abc".
            desc = Html.fromHtml(desc).toString();
            if (desc.contains(" ")) {
                desc = desc.replaceAll(" ", "");
            }
            desc_tv.setVisibility(View.VISIBLE);
            desc_tv.setText(desc);
        } else {
            desc_tv.setVisibility(View.GONE);
        }

        String title;
        if (TextUtils.isEmpty(item.getTitle())) {
            title = "";
        } else {
            title = item.getTitle();
        }

        // The title is passed as a Spanned, so its HTML formatting is kept, unlike the
        // description.
        helper.setText(R.id.item_title_tv,Html.fromHtml(title));
        ImageLinearlayoutView imageLinearlayout= helper.getView(R.id.imageLinearlayout);
        List<Info> infoList = item.getInfo();
        // With no images the strip is hidden and the method returns before any click listener is
        // set.
        if (RuleUtils.isEmptyList(infoList)) {
            imageLinearlayout.setVisibility(View.GONE);
            return;
        }
        imageLinearlayout.setVisibility(View.VISIBLE);
        imageLinearlayout.setImages(infoList);
        imageLinearlayout.setonItemClickLister(new  ImageLinearlayoutView.OnItemClickLister() {
            @Override
            public void onItmeClick(int po) {
                // The item is looked up by the holder's adapter position at tap time rather than
                // the bound item, so a recycled holder uses the entry it now shows.
                if (getData().get(helper.getAdapterPosition()).getInfo().size() != 0) {
                    List<String> list = new ArrayList<>();
                    for (int x = 0; x < getData().get(helper.getAdapterPosition()).getInfo().size(); x++) {
                        list.add(getData().get(helper.getAdapterPosition()).getInfo().get(x).getImgUrl());
                    }
                    // Example: a section with three images and a tap reporting po 1 opens the
                    // viewer on a three-URL list at index 1.
                    LauncherUtils.toShowPic(mContext, list, po);
                }
            }
        });
    }
}
