/*
 * Binds each row of a topic list built on BaseQuickAdapter. For every ListBean the library passes
 * in, convert writes the title, content and participant count, then fills round avatar views from
 * the answering users' list and hides the rest. The branch is picked by the list's size: empty,
 * one of the exact counts one to six, or a last case for seven or more. That last case also shows
 * an eighth image view, into which no avatar is loaded. Every avatar is loaded through
 * GlideTools.loadCircleImg with the context of the first avatar view.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.Answer_user_infoBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

/**
 * des data 最多只显示7个头像
 *
 */
public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    /**
     * Every row inflates item_zhuangxiuhuati, which must contain the title, content and count text
     * views and all eight image views looked up in convert.
     */
    public Adapter(){
        super(R.layout.item_zhuangxiuhuati);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListBean item) {
        // The empty-string prefix turns the value into text, so a null title or content is shown
        // as the word null rather than throwing.
        helper.setText(R.id.item_title_tv,""+item.getTitle());
        helper.setText(R.id.item_content_tv,""+item.getContent());
        // The count comes from answer_num, read separately from the avatar list, so the number
        // shown and the avatars shown need not match; for example 12 with a three-entry list
        // prints 12 before the suffix and shows three faces.
        helper.setText(R.id.item_answer_num_tv,item.getAnswer_num()+"位小伙伴参与讨论");

        // Holders are recycled between rows, so each branch below sets the visibility of all eight
        // views; a branch that skipped one would let this row keep an avatar left by whichever row
        // used the holder before.
        ImageView item_iv1 = helper.getView(R.id.item_iv1);
        ImageView item_iv2 = helper.getView(R.id.item_iv2);
        ImageView item_iv3 = helper.getView(R.id.item_iv3);
        ImageView item_iv4 = helper.getView(R.id.item_iv4);
        ImageView item_iv5 = helper.getView(R.id.item_iv5);
        ImageView item_iv6 = helper.getView(R.id.item_iv6);
        ImageView item_iv7 = helper.getView(R.id.item_iv7);
        ImageView item_iv8 = helper.getView(R.id.item_iv8);
        List<Answer_user_infoBean> answer_user_infoBeanList = item.getAnswer_user_info();

        // Whatever RuleUtils.isEmptyList treats as empty hides every view; past this point each
        // branch reads only indices from 0 up to its own count minus one.
        if (RuleUtils.isEmptyList(answer_user_infoBeanList)){
            item_iv1.setVisibility(View.GONE);
            item_iv2.setVisibility(View.GONE);
            item_iv3.setVisibility(View.GONE);
            item_iv4.setVisibility(View.GONE);
            item_iv5.setVisibility(View.GONE);
            item_iv6.setVisibility(View.GONE);
            item_iv7.setVisibility(View.GONE);
            item_iv8.setVisibility(View.GONE);
        }else{

            // Seven or more users: only indices 0 to 6 are read, so a list of 20 shows seven faces
            // plus item_iv8, and entries from index 7 on are never used.
            if (answer_user_infoBeanList.size()>6){
                // Only the visibility of item_iv8 changes here; this adapter never loads an image
                // into it.
                item_iv8.setVisibility(View.VISIBLE);

                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(0).getAvatar(),item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(1).getAvatar(),item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(2).getAvatar(),item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(3).getAvatar(),item_iv4);
                item_iv5.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(4).getAvatar(),item_iv5);
                item_iv6.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(5).getAvatar(),item_iv6);
                item_iv7.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(6).getAvatar(),item_iv7);
            }else if(answer_user_infoBeanList.size()==6){
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(0).getAvatar(),item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(1).getAvatar(),item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(2).getAvatar(),item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(3).getAvatar(),item_iv4);
                item_iv5.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(4).getAvatar(),item_iv5);
                item_iv6.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(5).getAvatar(),item_iv6);

                // item_iv8 is hidden in every branch below seven entries, so it appears only
                // together with seven avatars.
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_infoBeanList.size()==5){
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(0).getAvatar(),item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(1).getAvatar(),item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(2).getAvatar(),item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(3).getAvatar(),item_iv4);
                item_iv5.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(4).getAvatar(),item_iv5);

                item_iv6.setVisibility(View.GONE);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_infoBeanList.size()==4){
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(0).getAvatar(),item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(1).getAvatar(),item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(2).getAvatar(),item_iv3);
                item_iv4.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(3).getAvatar(),item_iv4);

                item_iv5.setVisibility(View.GONE);
                item_iv6.setVisibility(View.GONE);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_infoBeanList.size()==3){
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(0).getAvatar(),item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(1).getAvatar(),item_iv2);
                item_iv3.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(2).getAvatar(),item_iv3);

                item_iv4.setVisibility(View.GONE);
                item_iv5.setVisibility(View.GONE);
                item_iv6.setVisibility(View.GONE);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_infoBeanList.size()==2){
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(0).getAvatar(),item_iv1);
                item_iv2.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(1).getAvatar(),item_iv2);

                item_iv3.setVisibility(View.GONE);
                item_iv4.setVisibility(View.GONE);
                item_iv5.setVisibility(View.GONE);
                item_iv6.setVisibility(View.GONE);
                item_iv7.setVisibility(View.GONE);
                item_iv8.setVisibility(View.GONE);
            }else if(answer_user_infoBeanList.size()==1){
                // A single entry fills item_iv1 from index 0 and hides the other seven views.
                item_iv1.setVisibility(View.VISIBLE);
                GlideTools.loadCircleImg(item_iv1.getContext(),answer_user_infoBeanList.get(0).getAvatar(),item_iv1);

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
