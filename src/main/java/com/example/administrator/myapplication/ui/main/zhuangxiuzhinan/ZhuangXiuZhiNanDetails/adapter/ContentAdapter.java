/*
 * Fills each row of a list of Detail items. The image view loads the item's image URL through
 * GlideTools, and the text view shows the description parsed as HTML.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.Detail;
import com.privarex.library.base.utils.GlideTools;

public class ContentAdapter extends BaseQuickAdapter<Detail, BaseViewHolder> {
    public ContentAdapter() {
        super(R.layout.item_zhuangxiuzhinandetails_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Detail item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        GlideTools.loadImg(imageView.getContext(), item.getImgUrl(), imageView);
        // For a null or empty description the text is set to an empty string, so a recycled row
        // does not keep the previous item's text.
        if (TextUtils.isEmpty(item.getDesc())) {
            helper.setText(R.id.item_content_tv, "");
        } else {
            helper.setText(R.id.item_content_tv, Html.fromHtml(item.getDesc()));
        }
    }
}
