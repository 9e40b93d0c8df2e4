/*
 * Fills one row of the answers list from a ListBean: title, content, an answerer-count caption, an
 * edit-mode check mark and up to eight avatar slots. Edit mode is read from the static
 * MyHuiDaActivity.isEdit on each bind, so the activity must call a notify method after flipping it
 * before rows change. Taps on the check mark are reported through the base adapter's child-click
 * callback rather than handled here. Rows are recycled, so each avatar branch sets the visibility
 * of all eight slots and no slot keeps a stale state from an earlier item.
 */
package com.example.administrator.myapplication.ui.me.my.wodehuida.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.Answer_user_infoBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ListBean;
import com.example.administrator.myapplication.ui.me.my.wodehuida.MyHuiDaActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

/**
 * Single view type; the data list is supplied by the owner through the base adapter.
 */
public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public MyAdapter() {
        // Layout inflated for every row.
        super(R.layout.item_myhuida);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // Concatenating with "" turns a null title or content into the text "null" instead of
        // throwing.
        helper.setText(R.id.item_title_tv, item.getTitle() + "");
        helper.setText(R.id.item_content_tv, item.getContent() + "");
        helper.setText(R.id.item_answer_num_tv, "20位小伙伴参与讨论");
        // A TextView whose background image serves as the check box.
        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        // Registers the view so a tap is delivered to the owner's item-child-click listener with
        // this row's position.
        helper.addOnClickListener(R.id.checkbox_tv);
        // Static flag owned by the activity; because it is read only here during binding, a change
        // shows only after the rows are rebound.
        if (MyHuiDaActivity.isEdit) {
            checkbox_tv.setVisibility(View.VISIBLE);
            // The background mirrors item.isCheck; the adapter reads that flag but never changes
            // it.
            if (item.isCheck()) {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            } else {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }

        } else {
            // GONE rather than INVISIBLE, so the mark takes no space outside edit mode.
            checkbox_tv.setVisibility(View.GONE);

        }
        // Set after the fixed caption above, so this count from getAnswer_num is what the row
        // finally shows.
        helper.setText(R.id.item_answer_num_tv, item.getAnswer_num() + "位小伙伴参与讨论");
        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);
        ImageView imageView4 = helper.getView(R.id.item_iv4);
        ImageView imageView5 = helper.getView(R.id.item_iv5);
        ImageView imageView6 = helper.getView(R.id.item_iv6);
        ImageView imageView7 = helper.getView(R.id.item_iv7);
        ImageView imageView8 = helper.getView(R.id.item_iv8);
        // Slots are filled in list order, entry i going to slot i+1. For 3 entries, slots 1 to 3
        // load avatars 0 to 2 and slots 4 to 8 are hidden.
        List<Answer_user_infoBean> answer_user_info = item.getAnswer_user_info();
        // No entries: all eight slots are hidden.
        if (RuleUtils.isEmptyList(answer_user_info)) {
            imageView1.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
            imageView4.setVisibility(View.GONE);
            imageView5.setVisibility(View.GONE);
            imageView6.setVisibility(View.GONE);
            imageView7.setVisibility(View.GONE);
            imageView8.setVisibility(View.GONE);
        } else if (answer_user_info.size() > 6) {
            imageView8.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(0).getAvatar(), imageView1);
            imageView2.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(1).getAvatar(), imageView2);
            imageView3.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(2).getAvatar(), imageView3);
            imageView4.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(3).getAvatar(), imageView4);
            imageView5.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(4).getAvatar(), imageView5);
            imageView6.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(5).getAvatar(), imageView6);
            imageView7.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(6).getAvatar(), imageView7);
        } else if (answer_user_info.size() == 6) {
            imageView1.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(0).getAvatar(), imageView1);
            imageView2.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(1).getAvatar(), imageView2);
            imageView3.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(2).getAvatar(), imageView3);
            imageView4.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(3).getAvatar(), imageView4);
            imageView5.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(4).getAvatar(), imageView5);
            imageView6.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(5).getAvatar(), imageView6);
            imageView7.setVisibility(View.GONE);
            imageView8.setVisibility(View.GONE);
        } else if (answer_user_info.size() == 5) {
            imageView1.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(0).getAvatar(), imageView1);
            imageView2.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(1).getAvatar(), imageView2);
            imageView3.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(2).getAvatar(), imageView3);
            imageView4.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(3).getAvatar(), imageView4);
            imageView5.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(4).getAvatar(), imageView5);
            imageView6.setVisibility(View.GONE);
            imageView7.setVisibility(View.GONE);
            imageView8.setVisibility(View.GONE);
        } else if (answer_user_info.size() == 4) {
            imageView1.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(0).getAvatar(), imageView1);
            imageView2.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(1).getAvatar(), imageView2);
            imageView3.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(2).getAvatar(), imageView3);
            imageView4.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(3).getAvatar(), imageView4);
            imageView5.setVisibility(View.GONE);
            imageView6.setVisibility(View.GONE);
            imageView7.setVisibility(View.GONE);
            imageView8.setVisibility(View.GONE);
        } else if (answer_user_info.size() == 3) {
            imageView1.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(0).getAvatar(), imageView1);
            imageView2.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(1).getAvatar(), imageView2);
            imageView3.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(2).getAvatar(), imageView3);
            imageView4.setVisibility(View.GONE);
            imageView5.setVisibility(View.GONE);
            imageView6.setVisibility(View.GONE);
            imageView7.setVisibility(View.GONE);
            imageView8.setVisibility(View.GONE);
        } else if (answer_user_info.size() == 2) {
            imageView1.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(0).getAvatar(), imageView1);
            imageView2.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(1).getAvatar(), imageView2);
            imageView3.setVisibility(View.GONE);
            imageView4.setVisibility(View.GONE);
            imageView5.setVisibility(View.GONE);
            imageView6.setVisibility(View.GONE);
            imageView7.setVisibility(View.GONE);
            imageView8.setVisibility(View.GONE);
        } else if (answer_user_info.size() == 1) {
            imageView1.setVisibility(View.VISIBLE);
            GlideTools.loadCircleImg(imageView1.getContext(), answer_user_info.get(0).getAvatar(), imageView1);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
            imageView4.setVisibility(View.GONE);
            imageView5.setVisibility(View.GONE);
            imageView6.setVisibility(View.GONE);
            imageView7.setVisibility(View.GONE);
            imageView8.setVisibility(View.GONE);
        }
    }
}
