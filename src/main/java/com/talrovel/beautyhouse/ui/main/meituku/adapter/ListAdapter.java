/*
 * Binds gallery items into cards for a two-column list. Each card gets the nickname, collect count
 * and description, an image sized to the column width with the source aspect ratio kept, the
 * picture itself and a round avatar. Taps on the head and nickname are exposed as child clicks for
 * the host. The collect icon handles its own tap through ShouCangHelper and updates the bound item
 * when the request succeeds.
 */
package com.talrovel.beautyhouse.ui.main.meituku.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.main.meituku.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class ListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = ListAdapter.class.getSimpleName();
    /**
     * Column width in pixels, computed once in the constructor from the system display metrics.
     */
    private int width;
    private int height;

    public ListAdapter() {
        super(R.layout.item_mainlist);
        // Screen width minus three 5dp gaps (both edges and the middle), halved for two columns.
        // Example: on a screen 1080px wide where dip2px(5) returns 15, the width is (1080-45)/2 =
        // 517.
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(5) * 3) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ListBean item) {
        CL.e(TAG,"在这里赋值");
        helper.setText(R.id.item_nickname_tv, item.getNickname());//昵称
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num()==0?"0":""+item.getCollect_num());//收藏
        helper.setText(R.id.item_title_tv, "" + item.getDesc());//图片描述

        // These are registered as child clicks, so the host receives them through the adapter's
        // child click listener instead of here.
        helper.addOnClickListener(R.id.item_head_iv);//点击头像
        helper.addOnClickListener(R.id.item_nickname_tv);//点击昵称

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);//图片大小计算
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();
        String v_width = item.getI_width();
        String v_height = item.getI_height();
        // The cell height is the source height scaled by column width over source width. Example:
        // with a column of 517 and a source of 800x1200, 517/800*1200 = 775.5, which is cut to
        // 775. A source width of "0" gives a square cell, and a missing size takes the else
        // branch, which is also square.
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)) {
            int _height = Float.parseFloat(v_width) != 0 ? (int) ((Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width)) * Float.parseFloat(v_height)) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:"+width+"，高:"+height+",_height:"+_height+"v_width="+v_width+"v_height="+v_height+"bom_height=");
        } else {
            params.height = width;
            params.width = width;
        }
        item_img_iv.setLayoutParams(params);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getImgUrl(), item_img_iv, params.width, params.height);

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);//圆形头像图片
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);

        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // Any value that is not empty and not "0" counts as collected.
        if(!TextUtils.isEmpty(item.getIs_collect())&&!"0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }else{
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            // The collected state and the id come from the list entry at the holder's adapter
            // position at the moment of the tap. On success, the item captured at bind time is the
            // one that gets updated.
            @Override
            public void onClick(View view) {
                //点击的时候 判断是否收藏 进行相应的收藏和取消收藏的操作
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())||"0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())){
                    //进行收藏
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(),toastStr);
                            // On success the flag and count change locally, and the item's index
                            // is looked up again because rows may have moved while the request
                            // ran. If the item is no longer in the list, no row is refreshed.
                            item.setIs_collect("1");
                            item.setCollect_num(item.getCollect_num()+1);
                            if(getData().indexOf(item)>=0)
                                notifyItemChanged(getData().indexOf(item));
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(),faildStr);
                        }
                    });
                }else{
                    //进行取消收藏操作
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(),toastStr);
                            // Mirrors the collect path: the flag goes back to "0" and the count
                            // drops by one.
                            item.setIs_collect("0");
                            item.setCollect_num(item.getCollect_num()-1);
                            if(getData().indexOf(item)>=0)
                                notifyItemChanged(getData().indexOf(item));
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(),faildStr);
                        }
                    });
                }
            }
        });
    }
}
