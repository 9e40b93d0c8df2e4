/*
 * Binds a user's home-page items into item_meitulist cards of half the screen width. Each card is
 * sized from the item's stored width and height, so its image area keeps that aspect ratio, and
 * then the cover, avatar and a collect button are loaded. Clicking collect reads the item again by
 * adapter position and maps its type to the number ShouCangHelper receives. After a successful
 * call it flips the collection flag, adjusts the count and redraws the item.
 */
package com.talrovel.beautyhouse.ui.main.user.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailHomeBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class UserHomeListAdapter extends BaseQuickAdapter<UserDetailHomeBean.DataBean, BaseViewHolder> {
    private String TAG=UserHomeListAdapter.class.getSimpleName();
    /**
     * Half of the screen width after subtracting four 3 dp gaps; e.g. if the screen is 1080 px and
     * dip2px(3.0F) gives 9, the width is (1080 - 36) / 2 = 522.
     */
    private int width=(Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(3.0F) * 4) / 2;

    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    public UserHomeListAdapter() {
        super(R.layout.item_meitulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserDetailHomeBean.DataBean item) {
        CL.e(TAG,"在这里赋值");
        helper.setText(R.id.item_nickname_tv,item.getUser_nickname());
        helper.setText(R.id.item_collect_num_tv,item.getCollect_num()==0?"0":""+item.getCollect_num());
        helper.setText(R.id.item_title_tv,""+item.getTitle());
        RelativeLayout fremelayout = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fremelayout.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // Both dimensions arrive as strings; the ratio is used only when both are non-empty, and a
        // non-numeric value makes Float.parseFloat throw.
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)) {
            // The image height scales the card width by v_height / v_width; e.g. 600 by 900 at
            // width 522 gives 1.5 * 522 = 783. A width of 0 falls back to a square area.
            int _height = Float.parseFloat(v_width) != 0 ? (int)((Float.parseFloat(v_height)/ Float.parseFloat(v_width)) * width) : width;
            // Adds the layout heights of the title and the bottom bar below the image.
            int bom_height = helper.getView(R.id.item_title_tv).getLayoutParams().height + helper.getView(R.id._bottom_ll).getLayoutParams().height;
            // A non-empty title adds 200 px under 11 characters and 400 px otherwise; e.g. a
            // 15-character title adds 400, and a null or empty title adds nothing.
            if (!TextUtils.isEmpty(item.getTitle())){
                if (item.getTitle().length() < 11){
                    bom_height += 200;
                } else {
                    bom_height += 400;
                }
            }
            // Final height is the image height plus the bottom area, e.g. 783 + the two layout
            // heights + 200 for a short title.
            params.height =  _height + bom_height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height+",_height:"+_height+"v_width="+v_width+"v_height="+v_height+"bom_height="+bom_height);
        } else {
            // Without both dimensions the image area is a square of the card width.
            params.height =  width + helper.getView(R.id.item_title_tv).getLayoutParams().height + helper.getView(R.id._bottom_ll).getLayoutParams().height;
            params.width = width;
        }
        fremelayout.setLayoutParams(params);
        // Marks this holder non-recyclable, so RecyclerView does not reuse it for other positions
        // while it stays in that state.
        helper.setIsRecyclable(false);
        final ImageView item_img_iv=helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv);
        ImageView item_head_iv=helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);

        ImageView shoucang_iv=helper.getView(R.id.shoucang_iv);
        if (!TextUtils.isEmpty(item.getIsCollection()) && !"0".equals(item.getIsCollection())){
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }

        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null collection flag ignores the click.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                    return;
                }
                // map the item type to the collection type expected by ShouCangHelper
                int type = 0;
                // Types "1", "2" and "3" become 3, 1 and 4, and any other type leaves 0; getType()
                // must be non-null because equals is called on it.
                if (getData().get(helper.getAdapterPosition()).getType().equals("1")) {
                    type = 3;
                } else if (getData().get(helper.getAdapterPosition()).getType().equals("2")) {
                    type = 1;
                } else if (getData().get(helper.getAdapterPosition()).getType().equals("3")) {
                    type = 4;
                }

                final UserDetailHomeBean.DataBean bean = getData().get(helper.getAdapterPosition());
                // A flag of exactly "0" collects; other non-empty values uncollect.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), type, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            // On success the flag and count change together, e.g. "0" with 12
                            // becomes "1" with 13; the item is redrawn only if indexOf still finds
                            // it.
                            bean.setIsCollection("1");
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                        }
                    });
                } else {
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), type, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);

                            // Uncollect reverses the change, e.g. "1" with 13 back to "0" with 12.
                            bean.setIsCollection("0");
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                        }
                    });
                }
            }
        });
    }
}
