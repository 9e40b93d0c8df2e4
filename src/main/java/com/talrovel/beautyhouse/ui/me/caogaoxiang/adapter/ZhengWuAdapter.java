/*
 * Fills each item_zhengwuanli row from a zhengwuanli ListBean and attaches click handlers for
 * collect, like and avatar taps. The collect and like handlers read the row's current bean by
 * adapter position at tap time. They send a request through ShouCangHelper or ZanHelper with 3 as
 * the int argument, and on success change the bean and call refreshItem. refreshItem redraws the
 * row only if the bean is still in the data list. Both icons follow one rule: a non-empty flag
 * other than "0" selects the _select drawable.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

/**
 * Binds ListBean rows from the zhengwuanli package to item_zhengwuanli. Collect and like taps
 * update counts in place after the server replies, and an avatar tap opens its author's profile.
 */
public class ZhengWuAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public ZhengWuAdapter() {
        // Only the row layout is given; convert fills every view of item_zhengwuanli.
        super(R.layout.item_zhengwuanli);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        final ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getCover_img(), item_iv);

        // Concatenating with "" gives setText a String for any value type. A null shows as the
        // text null.
        helper.setText(R.id.item_tv, item.getTitle() + "");
        helper.setText(R.id.read_num_tv, item.getRead_num() + "");
        helper.setText(R.id.comment_num_tv, item.getComment_num() + "");
        helper.setText(R.id.collect_num_tv, item.getCollect_num() + "");
        helper.setText(R.id.up_num_tv, item.getUp_num() + "");

        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // For example, is_collect "1" shows the selected drawable, while "0", "" or null shows the
        // plain one.
        if (!TextUtils.isEmpty(item.getIs_collect()) && !"0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }

        ImageView zan_iv = helper.getView(R.id.zan_iv);
        if (!TextUtils.isEmpty(item.getIs_up()) && !"0".equals(item.getIs_up())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }

        helper.setText(R.id.item_acreage_tv, item.getAcreage() + "");
        // headImg is final because the listeners below capture it. Its context is used for every
        // helper call and toast in this adapter.
        final ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(), headImg);

        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read at tap time from the row's current position, before the empty
                // check. An empty or null is_collect then sends no request.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                } else {
                    // "0" means not yet collected, so shoucang is called; any other non-empty
                    // value calls quxiaoShouCang. Both pass 3 and an empty string with the item
                    // id.
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                        ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(headImg.getContext(), toastStr);
                                // The tapped item is updated and its position is looked up again
                                // when the reply arrives. Count and flag change only on success
                                // and are both set before one redraw of the row, for example 12
                                // collects become 13.
                                bean.setCollect_num(bean.getCollect_num() + 1);
                                bean.setIs_collect("1");
                                refreshItem(bean);
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(headImg.getContext(), faildStr);
                            }
                        });
                    } else {
                        ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(headImg.getContext(), toastStr);
                                // Cancelling reverses the change, so 13 collects become 12 and the
                                // flag returns to "0".
                                bean.setCollect_num(bean.getCollect_num() - 1);
                                bean.setIs_collect("0");
                                refreshItem(bean);
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(headImg.getContext(), faildStr);
                            }
                        });
                    }
                }
            }
        });
        LinearLayout zanLl = helper.getView(R.id.zan_ll);
        // The like tap mirrors collect: it uses ZanHelper.zan or quxiaoZan with 3 and the item id,
        // and updates up_num and is_up.
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ListBean bean = getData().get(helper.getAdapterPosition());
                // An empty or null is_up leaves the tap with no request.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {

                } else {
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {
                        ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(headImg.getContext(), toastStr);
                                // For example, 7 likes become 8 with is_up "1". The cancel branch
                                // takes 8 back to 7.
                                bean.setUp_num(bean.getUp_num() + 1);
                                bean.setIs_up("1");
                                refreshItem(bean);
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(headImg.getContext(), faildStr);
                            }
                        });
                    } else {
                        ZanHelper.quxiaoZan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(headImg.getContext(), toastStr);
                                bean.setUp_num(bean.getUp_num() - 1);
                                bean.setIs_up("0");
                                refreshItem(bean);
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(headImg.getContext(), faildStr);
                            }
                        });
                    }
                }
            }
        });
        // Opens the author's profile by publish_id, routed by group_id.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // publish_id must hold a decimal integer, because Integer.parseInt throws
                // NumberFormatException on text that is not one or on null.
                LauncherUtils.toPersonDetail(headImg.getContext(),Integer.parseInt(getData().get(helper.getAdapterPosition()).getPublish_id()),getData().get(helper.getAdapterPosition()).getGroup_id());
            }
        });
    }

    /**
     * indexOf finds the bean's position when the reply arrives, which may differ from its position
     * at tap time. A result of -1 means it has left the list, so nothing is redrawn. Otherwise
     * notifyItemChanged rebinds that row through convert.
     */
    private void refreshItem(ListBean bean) {
        int pos = getData().indexOf(bean);
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }
}
