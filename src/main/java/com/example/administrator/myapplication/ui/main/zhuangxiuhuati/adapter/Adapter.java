/*
 * Binds each ListBean row of a topic list to its item layout: the title, the content, the
 * participant count followed by a fixed label, and the circular avatars of up to seven answering
 * users. convert chooses a branch by the exact size of the answer-user list. Each shown slot loads
 * the avatar at the matching list index through GlideTools, and every unused slot is hidden. Slot
 * 8 gets no image; it is only made visible when the list holds more than six users.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.Answer_user_infoBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

/**
 * Adapter over ListBean items. BaseQuickAdapter creates and recycles the holders and calls convert
 * for every row it binds, so all per-row state must be set inside convert.
 */
public class Adapter extends BaseQuickAdapter<ListBean,BaseViewHolder> {
    public Adapter() {
        // Every row inflates this one layout. It must contain the three text views and the eight
        // image views that convert looks up by id.
        super(R.layout.item_zhuangxiuhuati);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // The empty-string prefix turns each value into text. A null title or content therefore
        // appears as the literal text null instead of throwing.
        helper.setText(R.id.item_title_tv,""+item.getTitle());
        helper.setText(R.id.item_content_tv,""+item.getContent());
        // The count is placed before a fixed label, so a count of 12 shows as 12 directly followed
        // by the label text.
        helper.setText(R.id.item_answer_num_tv,""+item.getAnswer_num()+"位小伙伴参与讨论");
        // All eight slots are fetched on every bind because holders are recycled. A row may still
        // show the avatars of a previous item, so each branch below sets the visibility of every
        // slot.
        ImageView item_iv1 = (ImageView)helper.getView(R.id.item_iv1);
        ImageView item_iv2 = (ImageView)helper.getView(R.id.item_iv2);
        ImageView item_iv3 = (ImageView)helper.getView(R.id.item_iv3);
        ImageView item_iv4 = (ImageView)helper.getView(R.id.item_iv4);
        ImageView item_iv5 = (ImageView)helper.getView(R.id.item_iv5);
        ImageView item_iv6 = (ImageView)helper.getView(R.id.item_iv6);
        ImageView item_iv7 = (ImageView)helper.getView(R.id.item_iv7);
        ImageView item_iv8 = (ImageView)helper.getView(R.id.item_iv8);

        // Only the first seven entries of this list are ever displayed. Any further users are
        // counted in the text above but get no avatar.
        List<Answer_user_infoBean> answer_user_info = item.getAnswer_user_info();

        // With no answering users, every slot is hidden and the row shows text only.
        if(RuleUtils.isEmptyList(answer_user_info)){
            item_iv1.setVisibility(View.GONE);
            item_iv2.setVisibility(View.GONE);
            item_iv3.setVisibility(View.GONE);
            item_iv4.setVisibility(View.GONE);
            item_iv5.setVisibility(View.GONE);
            item_iv6.setVisibility(View.GONE);
            item_iv7.setVisibility(View.GONE);
            item_iv8.setVisibility(View.GONE);
        }else {
            // Seven or more users fill slots 1 to 7 with avatars 0 to 6, and slot 8 is made
            // visible without an image being loaded. With 10 users, for example, users at indices
            // 7, 8 and 9 are not drawn at all.
            if(answer_user_info.size()>6){
                item_iv8.setVisibility(View.VISIBLE);
                item_iv1.setVisibility(View.VISIBLE);
                // Every load in this method takes its context from slot 1, whichever slot receives
                // the image.
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(0).getAvatar(),
                        item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(1).getAvatar(),
                        item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(2).getAvatar(),
                        item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(3).getAvatar(),
                        item_iv4);
                item_iv5.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(4).getAvatar(),
                        item_iv5);
                item_iv6.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(5).getAvatar(),
                        item_iv6);
                item_iv7.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(6).getAvatar(),
                        item_iv7);
            }else if(answer_user_info.size()==6){
                // Exactly six users fill slots 1 to 6. Slots 7 and 8 are hidden so that a recycled
                // row which showed more users loses those views.
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(0).getAvatar(),
                        item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(1).getAvatar(),
                        item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(2).getAvatar(),
                        item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(3).getAvatar(),
                        item_iv4);
                item_iv5.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(4).getAvatar(),
                        item_iv5);
                item_iv6.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(5).getAvatar(),
                        item_iv6);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_info.size()==5){
                // Five users: avatars 0 to 4 go into slots 1 to 5, and slots 6 to 8 are hidden.
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(0).getAvatar(),
                        item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(1).getAvatar(),
                        item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(2).getAvatar(),
                        item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(3).getAvatar(),
                        item_iv4);
                item_iv5.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(4).getAvatar(),
                        item_iv5);
                item_iv6.setVisibility(View.GONE);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_info.size()==4){
                // Four users: slots 1 to 4 are filled and the remaining four slots are hidden.
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(0).getAvatar(),
                        item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(1).getAvatar(),
                        item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(2).getAvatar(),
                        item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(3).getAvatar(),
                        item_iv4);
                item_iv5.setVisibility(View.GONE);
                item_iv6.setVisibility(View.GONE);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_info.size()==3){
                // Three users: avatars 0, 1 and 2 land in slots 1, 2 and 3, while slots 4 to 8 are
                // hidden.
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(0).getAvatar(),
                        item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(1).getAvatar(),
                        item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(2).getAvatar(),
                        item_iv3);
                item_iv4.setVisibility(View.GONE);
                item_iv5.setVisibility(View.GONE);
                item_iv6.setVisibility(View.GONE);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_info.size()==2){
                // Two users fill slots 1 and 2 only. Slots 3 to 8 are hidden.
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(0).getAvatar(),
                        item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(1).getAvatar(),
                        item_iv2);
                item_iv3.setVisibility(View.GONE);
                item_iv4.setVisibility(View.GONE);
                item_iv5.setVisibility(View.GONE);
                item_iv6.setVisibility(View.GONE);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_info.size()==1){
                // One user fills slot 1 and every other slot is hidden. Together with the branches
                // above, this gives each size from 1 upward exactly one branch, and that branch
                // sets all eight slots.
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),
                        answer_user_info.get(0).getAvatar(),
                        item_iv1);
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
