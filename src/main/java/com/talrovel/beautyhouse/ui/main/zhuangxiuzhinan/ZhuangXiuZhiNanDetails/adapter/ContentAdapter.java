/*
 * Fills each row of a list of Detail entries with an image loaded through GlideTools from
 * getImgUrl() and with getDesc() rendered as HTML.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.Detail;
import com.privarex.library.base.utils.GlideTools;

public class ContentAdapter extends BaseQuickAdapter<Detail, BaseViewHolder> {

    public ContentAdapter() {
        super(R.layout.item_zhuangxiuzhinandetails_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Detail item) {

        ImageView imageView = helper.getView(R.id.item_iv);
        GlideTools.loadImg(imageView.getContext(), item.getImgUrl(), imageView);
        // Rows are recycled, so an empty or null description must set the text to "" explicitly,
        // or the previous row's text would remain.
        if (TextUtils.isEmpty(item.getDesc())) {
            helper.setText(R.id.item_content_tv, "");
        } else {
            helper.setText(R.id.item_content_tv, Html.fromHtml(item.getDesc()));
        }
    }
}
