/*
 * Binds one row from the item layout: image, title, brand, date, sign-up count and address, and
 * registers child clicks on the add button and the checkbox. The checkbox shows only while
 * MyTuanGouActivity.isEdit is true, and its image comes from the row's check flag, so the activity
 * must rebind the rows after flipping that flag.
 */
package com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinTuanGouBean;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.MyTuanGouActivity;
import com.privarex.library.base.utils.GlideTools;

public class MyTuanGouAdapter extends BaseQuickAdapter<ShangPinTuanGouBean.DataBean, BaseViewHolder> {

    public MyTuanGouAdapter() {
        super(R.layout.item_tuangou);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPinTuanGouBean.DataBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getImg(), item_iv);
        // Concatenating with an empty string turns a null title or date into the text "null"
        // instead of failing.
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.item_product_brand_tv, "商品品牌：" + item.getProduct_brand());
        helper.setText(R.id.item_dateline_tv, "" + item.getDateline());

        helper.setText(R.id.item_group_count_tv, item.getNumber() + "人报名参加");
        helper.setText(R.id.tv_address, item.getAddress());

        helper.addOnClickListener(R.id.add_btn);

        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        helper.addOnClickListener(R.id.checkbox_tv);
        if (MyTuanGouActivity.isEdit) {
            checkbox_tv.setVisibility(View.VISIBLE);
            if (item.isCheck()) {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            } else {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }
        } else {
            checkbox_tv.setVisibility(View.GONE);
        }
    }
}
