/*
 * Shows ListBean items as item_meitulist rows and lets the user collect or uncollect an item from
 * its row icon. convert fills in the nickname, the collect count and the description, sets the
 * image frame height, loads a rounded image and a circular avatar, and picks the icon from
 * is_collect. A tap on the icon calls ShouCangHelper to collect or uncollect, depending on the
 * item's current flag. On success the callback flips the flag, adjusts the count and refreshes
 * that row.
 */
package com.example.administrator.myapplication.ui.main.meituku.meitudetails.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.ui.main.meituku.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class ListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    /**
     * Heights in dp, chosen by getHeight from the position modulo 6.
     */
    private static final int TYPE0 = 262;
    private static final int TYPE1 = 292;
    private static final int TYPE2 = 277;
    private static final int TYPE3 = 222;
    private static final int TYPE4 = 200;
    private static final int TYPE5 = 192;

    private String TAG = ListAdapter.class.getSimpleName();

    public ListAdapter() {
        // BaseQuickAdapter inflates this layout for every row and then calls convert to fill it.
        super(R.layout.item_meitulist);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ListBean bean) {
        CL.e(TAG, "在这里赋值");

        helper.setText(R.id.item_nickname_tv, bean.getNickname());
        // Both branches give the same text; a count of 0 shows "0".
        helper.setText(R.id.item_collect_num_tv, bean.getCollect_num() == 0 ? "0" : bean.getCollect_num() + "");
        // Appending "" turns a null description into the text "null".
        helper.setText(R.id.item_title_tv, bean.getDesc() + "");
        ViewGroup fl = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fl.getLayoutParams();
        // getHeight is passed 0, so the result is TYPE0, 262 dp, converted to pixels for every
        // row.
        params.height = GlideTools.dip2px(ListAdapter.this.getHeight(0));
        CL.e(TAG, "params.height:" + params.height);
        fl.setLayoutParams(params);
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), bean.getImgUrl(), item_img_iv);
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), bean.getAvatar(), item_head_iv);
        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // A null or empty flag shows the normal icon, as does "0"; any other non-empty value shows
        // the collected icon.
        if (!TextUtils.isEmpty(bean.getIs_collect())) {
            if ("0".equals(bean.getIs_collect())) {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang_normal);
            } else {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang);
            }
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang_normal);
        }
        // Rows are recycled, so the listener is set again on each bind and reads the item at tap
        // time through getAdapterPosition rather than using bean.
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item with no is_collect value ignores the tap.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                // The object is captured before the request, so the callback updates this same
                // item even if the list changes meanwhile.
                final ListBean item = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    // A "0" flag means not yet collected, so this branch sends a collect request.
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                            // The item tapped is updated and its current position is looked up
                            // when the callback arrives. The flag and count change only on
                            // success, and failure leaves the local data as it was.
                            item.setIs_collect("1");
                            item.setCollect_num(item.getCollect_num() + 1);
                            int index = getData().indexOf(item);
                            if (index >= 0) {
                                notifyItemChanged(index);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                        }
                    });
                } else {
                    // Any other non-empty flag takes this path and sends an uncollect request.
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                            item.setIs_collect("0");
                            // The count goes down by one; for example, 5 becomes 4 and the flag
                            // becomes "0".
                            item.setCollect_num(item.getCollect_num() - 1);
                            int index = getData().indexOf(item);
                            if (index >= 0) {
                                notifyItemChanged(index);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps a position to one of six heights. For example, position 7 gives 7 % 6 = 1, so TYPE1,
     * 292 dp.
     */
    private int getHeight(int position) {
        switch (position % 6) {
            case 0:
                return TYPE0;
            case 1:
                return TYPE1;
            case 2:
                return TYPE2;
            case 3:
                return TYPE3;
            case 4:
                return TYPE4;
            case 5:
                return TYPE5;

        }

        // Reached only when the remainder is negative, which happens for a negative position.
        return 0;
    }
}
