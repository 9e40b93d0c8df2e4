/*
 * Binds each guide item to a list row and lets the user add or remove it as a favourite from the
 * row. convert fills in the cover image, type, title, read count and favourite count, then picks
 * the heart icon from is_collect. A click on the icon reads the item at the row's current adapter
 * position and calls ShouCangHelper to add or remove the favourite. On success the callback
 * updates that same bean's count and flag and asks for the row to be redrawn, so the next bind
 * shows the new icon and count.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    /**
     * Every row inflates the same item layout, so there is only one view type.
     */
    public Adapter() {
        super(R.layout.item_zhuangxiuzhinan);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ListBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadBorderRadiusImg(mContext, item.getCover_images(), item_iv);
        helper.setText(R.id.item_type_tv, item.getType() + "");
        helper.setText(R.id.item_title_tv, item.getTitle() + "");
        // Prefixing an empty string passes text rather than an int, so setText does not treat the
        // count as a string resource id.
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());

        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // A null, empty or "0" flag shows the plain icon, and any other value shows the selected
        // one.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, because
                // the holder is reused for other rows as the list scrolls.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {

                } else {
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                        //说明未收藏
                        ShouCangHelper.shoucang(shoucang_iv.getContext(), 2, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String success) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), success);
                                // The bean is changed rather than the view, so the next convert
                                // for this row shows the new values. For example, 12 favourites
                                // become 13 and the flag becomes "1".
                                bean.setCollect_num(bean.getCollect_num() + 1);
                                bean.setIs_collect("1");
                                // The bean is looked up again because the list can change while
                                // the request runs. If it is gone, indexOf gives -1 and no redraw
                                // is asked for. Header views are added to the index because
                                // adapter positions count them.
                                int index = getData().indexOf(bean);
                                if (index >= 0) notifyItemChanged(index + getHeaderLayoutCount());
                            }

                            @Override
                            public void jiaohuFaild(String faild) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), faild);
                            }
                        });
                    } else {
                        //说明已经收藏
                        ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 2, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String success) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), success);
                                // This mirrors the add path: the count drops by one and the flag
                                // becomes "0" before the row is redrawn.
                                bean.setCollect_num(bean.getCollect_num() - 1);
                                bean.setIs_collect("0");
                                int index = getData().indexOf(bean);
                                if (index >= 0) notifyItemChanged(index + getHeaderLayoutCount());
                            }

                            @Override
                            public void jiaohuFaild(String faild) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), faild);
                            }
                        });
                    }
                }
            }
        });
    }
}
