/*
 * Binds each Gallery_list section of a case-detail page: an HTML description turned into plain
 * text, an HTML-styled title and a row of images. Clicking an image opens a detail screen for that
 * image's Info id. Views are shown or hidden for every item, so a recycled row never keeps the
 * previous section's content.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.adaoter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.Gallery_list;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.Info;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.example.administrator.myapplication.view.ImageLinearlayoutView;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<Gallery_list, BaseViewHolder> {
    private String  TAG = ContentAdapter.class.getSimpleName();
    public ContentAdapter() {
        super(R.layout.item_zhengwuanlidetails_center);
    }
    @Override
    protected void convert(final BaseViewHolder helper, Gallery_list item) {
        String desc = item.getDesc();
        TextView itemDescTv = helper.getView(R.id.item_desc_tv);
        // Both branches set visibility explicitly; a row reused from a section that had a
        // description would otherwise keep showing that old text.
        if (!TextUtils.isEmpty(desc)) {
            // Html.fromHtml drops the tags and decodes entities, and toString discards the
            // styling. Every occurrence of the checked character is then removed; the contains
            // test only skips the regex pass when there is none.
            String html = Html.fromHtml(desc).toString();
            if (html.contains(" ")) {
                html = html.replaceAll(" ", "");
            }
            itemDescTv.setVisibility(View.VISIBLE);
            itemDescTv.setText(html);
        } else {
            itemDescTv.setVisibility(View.GONE);
        }
        // A null title is turned into an empty string before parsing, so fromHtml always gets a
        // String and the title view is simply blanked.
        String text = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        Spanned spanned = Html.fromHtml(text);
        helper.setText(R.id.item_title_tv, spanned);
        final ImageLinearlayoutView imageLinearlayout = helper.getView(R.id.imageLinearlayout);
        List<Info> imgDatas = item.getInfo();
        // A null or empty image list hides the whole image row rather than leaving an empty strip.
        if (RuleUtils.isEmptyList(imgDatas)) {
            imageLinearlayout.setVisibility(View.GONE);
        } else {
            imageLinearlayout.setVisibility(View.VISIBLE);
            imageLinearlayout.setImages(imgDatas);
            imageLinearlayout.setonItemClickLister(new ImageLinearlayoutView.OnItemClickLister() {
                @Override
                public void onItmeClick(int pos) {
                    // The section is looked up again through the holder's adapter position at
                    // click time, not captured from item, so it matches whatever this recycled
                    // holder is bound to now. pos indexes that section's Info list, and the Info's
                    // id is the value passed to the launcher.
                    List<Info> info = getData().get(helper.getAdapterPosition()).getInfo();
                    int detailId = info.get(pos).getId();
                    LauncherUtils.toMeiTuKuDetails(mContext, detailId);
                }
            });
        }
    }
}
