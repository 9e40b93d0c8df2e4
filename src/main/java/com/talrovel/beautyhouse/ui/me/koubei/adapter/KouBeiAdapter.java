/*
 * Fills one item_koubei row per Comment_list_Bean with the author's nickname, time, three score
 * numbers, text and a round avatar. It also replaces the item's image list with a new ArrayList
 * when RuleUtils finds it empty.
 */
package com.talrovel.beautyhouse.ui.me.koubei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.koubei.bean.Comment_list_Bean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;

public class KouBeiAdapter extends BaseQuickAdapter<Comment_list_Bean, BaseViewHolder> {
    public KouBeiAdapter() {
        super(R.layout.item_koubei);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment_list_Bean item) {
        // Concatenating with an empty string turns each value, numbers included, into text; a null
        // value becomes the text null.
        helper.setText(R.id.title_tv, "" + item.getUser_nickname());
        helper.setText(R.id.time_tv, "" + item.getDateline());

        helper.setText(R.id.zhuanye_tv, "" + item.getSatisfation_num());
        helper.setText(R.id.fuwu_tv, "" + item.getService_num());
        helper.setText(R.id.hudong_tv, "" + item.getHeat_num());

        helper.setText(R.id.content_tv, "" + item.getContent());

        ImageView head_iv = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(),item.getAvatar(), head_iv);

        // The row binds no images itself; this only makes sure the item holds a list object after
        // binding.
        if (RuleUtils.isEmptyList(item.getImgUrl())) {
            item.setImgUrl(new ArrayList<>());
        }
    }
}
