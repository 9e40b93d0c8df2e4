/*
 * Shows one row per ListBean in the "my answers" list: its title, its content, a count of how many
 * took part, a checkbox used only in edit mode, and up to eight round avatar slots. For each row
 * bind, convert reads the static edit flag in MyHuiDaActivity to decide whether the checkbox shows
 * and which image it uses. It then fills the avatar slots from the bean's answer_user_info list.
 * Taps on the checkbox go to the adapter's child-click listener, which the owning screen sets up.
 */
package com.talrovel.beautyhouse.ui.me.my.wodehuida.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.Answer_user_infoBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ListBean;
import com.talrovel.beautyhouse.ui.me.my.wodehuida.MyHuiDaActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

/**
 * BaseQuickAdapter inflates item_myhuida for each row and calls convert every time a recycled
 * holder is rebound. So every view state set here has to be set again on each path, or a row keeps
 * the state of the previous item that used the same holder.
 */
public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public MyAdapter() {
        super(R.layout.item_myhuida);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // The "" + concatenation turns a null title or content into the text "null", so setText
        // never receives null.
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.item_content_tv, "" + item.getContent());
        helper.setText(R.id.item_answer_num_tv, "20位小伙伴参与讨论");

        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        // This registers the checkbox as a child view, so its taps reach the item-child-click
        // listener instead of the row's item-click listener.
        helper.addOnClickListener(R.id.checkbox_tv);
        // isEdit is static and shared by every row. A change to it only shows on screen once the
        // adapter rebinds the rows.
        if (MyHuiDaActivity.isEdit) {
            //可编辑
            checkbox_tv.setVisibility(View.VISIBLE);

            // The checked image comes from the bean, not from the view, so a recycled holder
            // always shows this item's own selection.
            if (item.isCheck()) {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            } else {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }

        } else {
            //不可编辑
            checkbox_tv.setVisibility(View.GONE);

        }
        // This replaces the fixed text set a few lines above with the bean's count. For example,
        // answer_num 12 gives "12位小伙伴参与讨论".
        helper.setText(R.id.item_answer_num_tv, item.getAnswer_num() + "位小伙伴参与讨论");
        // There are eight slots. The first seven can take avatars in list order. The eighth is
        // only switched between visible and gone, and no avatar is ever loaded into it.
        ImageView item_iv1 = helper.getView(R.id.item_iv1);//只取最前面的7张头像
        ImageView item_iv2 = helper.getView(R.id.item_iv2);
        ImageView item_iv3 = helper.getView(R.id.item_iv3);
        ImageView item_iv4 = helper.getView(R.id.item_iv4);
        ImageView item_iv5 = helper.getView(R.id.item_iv5);
        ImageView item_iv6 = helper.getView(R.id.item_iv6);
        ImageView item_iv7 = helper.getView(R.id.item_iv7);
        ImageView item_iv8 = helper.getView(R.id.item_iv8);

        List<Answer_user_infoBean> answer_user_infoBeanList = item.getAnswer_user_info();
        //头像处理

        if (RuleUtils.isEmptyList(answer_user_infoBeanList)) {
            item_iv1.setVisibility(View.GONE);
            item_iv2.setVisibility(View.GONE);
            item_iv3.setVisibility(View.GONE);
            item_iv4.setVisibility(View.GONE);
            item_iv5.setVisibility(View.GONE);
            item_iv6.setVisibility(View.GONE);
            item_iv7.setVisibility(View.GONE);
            item_iv8.setVisibility(View.GONE);

        } else {
            // With more than six entries, slots 1 to 7 load entries 0 to 6 and slot 8 is made
            // visible. For example, a list of 10 shows entries 0 to 6, and entries 7 to 9 are
            // never displayed. Every load passes item_iv1's context, which is the same context as
            // the other slots because they all sit in the same row.
            if (answer_user_infoBeanList.size() > 6) {//大于6个头像，最后一个是更多
                item_iv8.setVisibility(View.VISIBLE);

                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(0).getAvatar(), item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(1).getAvatar(), item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(2).getAvatar(), item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(3).getAvatar(), item_iv4);
                item_iv5.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(4).getAvatar(), item_iv5);
                item_iv6.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(5).getAvatar(), item_iv6);
                item_iv7.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(6).getAvatar(), item_iv7);
            } else {
                // With 1 to 6 entries, the first n slots load avatars and every later slot, slot 8
                // included, is set to GONE. For example, size 3 fills slots 1 to 3 and hides slots
                // 4 to 8. The hiding is required because a recycled holder may still show slots
                // made visible by a longer list. Since every non-empty size is either above six or
                // between one and six, every slot's visibility is set on each bind.
                if (answer_user_infoBeanList.size() == 6) {
                    item_iv1.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(0).getAvatar(), item_iv1);
                    item_iv2.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(1).getAvatar(), item_iv2);
                    item_iv3.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(2).getAvatar(), item_iv3);
                    item_iv4.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(3).getAvatar(), item_iv4);
                    item_iv5.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(4).getAvatar(), item_iv5);
                    item_iv6.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(5).getAvatar(), item_iv6);
                    item_iv7.setVisibility(View.GONE);
                    item_iv8.setVisibility(View.GONE);
                } else if (answer_user_infoBeanList.size() == 5) {
                    item_iv1.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(0).getAvatar(), item_iv1);
                    item_iv2.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(1).getAvatar(), item_iv2);
                    item_iv3.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(2).getAvatar(), item_iv3);
                    item_iv4.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(3).getAvatar(), item_iv4);
                    item_iv5.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(4).getAvatar(), item_iv5);
                    item_iv6.setVisibility(View.GONE);
                    item_iv7.setVisibility(View.GONE);
                    item_iv8.setVisibility(View.GONE);
                } else if (answer_user_infoBeanList.size() == 4) {
                    item_iv1.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(0).getAvatar(), item_iv1);
                    item_iv2.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(1).getAvatar(), item_iv2);
                    item_iv3.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(2).getAvatar(), item_iv3);
                    item_iv4.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(3).getAvatar(), item_iv4);
                    item_iv5.setVisibility(View.GONE);
                    item_iv6.setVisibility(View.GONE);
                    item_iv7.setVisibility(View.GONE);
                    item_iv8.setVisibility(View.GONE);
                } else if (answer_user_infoBeanList.size() == 3) {
                    item_iv1.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(0).getAvatar(), item_iv1);
                    item_iv2.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(1).getAvatar(), item_iv2);
                    item_iv3.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(2).getAvatar(), item_iv3);
                    item_iv4.setVisibility(View.GONE);
                    item_iv5.setVisibility(View.GONE);
                    item_iv6.setVisibility(View.GONE);
                    item_iv7.setVisibility(View.GONE);
                    item_iv8.setVisibility(View.GONE);
                } else if (answer_user_infoBeanList.size() == 2) {
                    item_iv1.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(0).getAvatar(), item_iv1);
                    item_iv2.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(1).getAvatar(), item_iv2);
                    item_iv3.setVisibility(View.GONE);
                    item_iv4.setVisibility(View.GONE);
                    item_iv5.setVisibility(View.GONE);
                    item_iv6.setVisibility(View.GONE);
                    item_iv7.setVisibility(View.GONE);
                    item_iv8.setVisibility(View.GONE);
                } else if (answer_user_infoBeanList.size() == 1) {
                    item_iv1.setVisibility(View.VISIBLE);
                    GlideTools.loadCircleImg(item_iv1.getContext(), answer_user_infoBeanList.get(0).getAvatar(), item_iv1);
                    item_iv2.setVisibility(View.GONE);
                    item_iv3.setVisibility(View.GONE);
                    item_iv4.setVisibility(View.GONE);
                    item_iv5.setVisibility(View.GONE);
                    item_iv6.setVisibility(View.GONE);
                    item_iv7.setVisibility(View.GONE);
                    item_iv8.setVisibility(View.GONE);
                }

            }
        }
    }
}
