/*
 * Binds each ListBean to an item_designer row: round avatar, nickname, service area, follower
 * count, charge, a follow label that reports child clicks, and up to three rounded gallery
 * thumbnails. Rows are recycled, so every branch below sets the visibility of all three image
 * views instead of relying on a row's earlier state.
 */
package com.talrovel.beautyhouse.ui.designer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.bean.Gallery;
import com.talrovel.beautyhouse.ui.designer.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class DesignerAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = "De";
    public DesignerAdapter() {
        super(R.layout.item_designer);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        ImageView iv = helper.getView(R.id.item_headimg_iv);
        //圆形图片
        GlideTools.loadCircleImg(iv.getContext(),item.getAvatar(),iv);
        helper.setText(R.id.item_title_tv,""+item.getUser_nickname());
        // An empty or null service area shows 未知, and the same rule applies to the charge two
        // lines down.
        helper.setText(R.id.item_address_tv,TextUtils.isEmpty(item.getService_area())?"未知":""+item.getService_area());
        helper.setText(R.id.item_guanzhunum_tv,""+item.getAttention_num());
        helper.setText(R.id.item_money_tv,TextUtils.isEmpty(item.getService_charge())?"未知":""+item.getService_charge());

        // Taps on the follow label reach the item child click listener that the owner of this
        // adapter sets.
        helper.addOnClickListener(R.id.item_guanzhu_tv);
        // A missing flag or "0" means not followed. Any other value shows "已关注".
        helper.setText(R.id.item_guanzhu_tv,TextUtils.isEmpty(item.getIs_attention())||"0".equals(item.getIs_attention())?"关注":"已关注");

        List<Gallery> list = item.getGallery();
        // A null gallery becomes an empty list so only one empty case is checked below.
        if(RuleUtils.isEmptyList(list)){
            list = new ArrayList<>();
        }

        ImageView iv1 = helper.getView(R.id.item_iv1);
        ImageView iv2 = helper.getView(R.id.item_iv2);
        ImageView iv3 = helper.getView(R.id.item_iv3);
        if(!RuleUtils.isEmptyList(list)){
            CL.e(TAG,"共有多少张图:"+list.size());
            iv1.setVisibility(View.VISIBLE);
            // Slots fill in order: three or more images fill all three and ignore the rest, two
            // leave iv3 hidden, and one leaves iv2 and iv3 hidden. INVISIBLE keeps each slot's
            // space in the layout.
            if(list.size()>2){
                //圆角
                GlideTools.loadBorderRadiusImg(iv1.getContext(),list.get(0).getImgUrl(),iv1);
                GlideTools.loadBorderRadiusImg(iv2.getContext(),list.get(1).getImgUrl(),iv2);
                GlideTools.loadBorderRadiusImg(iv3.getContext(),list.get(2).getImgUrl(),iv3);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
            }else if(list.size()>1){
                GlideTools.loadBorderRadiusImg(iv1.getContext(),list.get(0).getImgUrl(),iv1);
                GlideTools.loadBorderRadiusImg(iv2.getContext(),list.get(1).getImgUrl(),iv2);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.INVISIBLE);
            }else if(list.size()>0){
                GlideTools.loadBorderRadiusImg(iv1.getContext(),list.get(0).getImgUrl(),iv1);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
            }

        }else{
            // With no images all three slots are hidden but still take up their space.
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        }


    }
}
