/*
 * Binds one case item per row: a cover, a title, four counters, a round avatar, and two toggle
 * icons whose look follows the item's isCollection and isUp strings. Tapping either toggle row
 * calls ShouCangHelper or ZanHelper. On success, the adapter edits that same DataBean in its list
 * (the counter goes up or down by one and the flag flips) and then redraws the row. As a result,
 * the icons shown always come from the data list. The designerId given to the constructor is
 * shared by every row and is only used when the avatar is tapped.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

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
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsZhengWuResponse;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class DesignerDetailZhengWuAdapter extends BaseQuickAdapter<DesignerDetailsZhengWuResponse.DataBean, BaseViewHolder> {
    /**
     * Set once in the constructor, so every row's avatar opens the same designer rather than a
     * per-item id.
     */
    int designerId;
    public DesignerDetailZhengWuAdapter(int designerId) {
        super(R.layout.item_zhengwuanli);
        this.designerId = designerId;
    }

    /**
     * Runs on every bind, including rebinds triggered by notifyItemChanged in the click callbacks.
     * Icon and counter state must therefore be reset from the item each time, or a recycled view
     * would keep the previous row's look.
     */
    @Override
    protected void convert(final BaseViewHolder helper, DesignerDetailsZhengWuResponse.DataBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getCover_img(), item_iv);

        // The empty-string prefix turns each value into a CharSequence, so numeric counters use
        // the text overload of setText instead of being taken as a string resource id.
        helper.setText(R.id.item_tv, "" + item.getTitle())
                .setText(R.id.read_num_tv, "" + item.getRead_num())
                .setText(R.id.comment_num_tv, "" + item.getComment_num())
                .setText(R.id.collect_num_tv, "" + item.getCollect_num())
                .setText(R.id.up_num_tv, "" + item.getUp_num());

        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // A null or empty flag and "0" both show the plain icon. Any other value shows the
        // selected icon, for example the "1" written by the success callback below.
        if (TextUtils.isEmpty(item.getIsCollection()) || "0".equals(item.getIsCollection())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }

        final ImageView zan_iv = helper.getView(R.id.zan_iv);
        if (TextUtils.isEmpty(item.getIsUp()) || "0".equals(item.getIsUp())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        final ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(), headImg);

        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item through the holder's current adapter position at click time
                // instead of the bound item, because the holder may have been rebound to another
                // row since. An empty flag means the state is unknown, and the tap does nothing.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                    return;
                }

                // Captured as a reference so the asynchronous callback updates this exact object,
                // even if rows shift before the reply arrives.
                final DesignerDetailsZhengWuResponse.DataBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(), toastStr);
                            // The counter is changed locally, not reloaded. For example,
                            // collect_num 7 with flag "0" becomes 8 with "1" after success. On
                            // failure, only the toast is shown and nothing changes.
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIsCollection("1");
                            // Finds the bean again because its position may differ from the one at
                            // click time. If it is no longer in the list (pos is -1), the row is
                            // not redrawn, although the bean's fields have already been changed.
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(), faildStr);
                        }
                    });
                } else {
                    // Reverse path for any non-empty flag other than "0": the counter drops by one
                    // and the flag returns to "0", so 8 with "1" becomes 7 with "0".
                    ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(), toastStr);
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            bean.setIsCollection("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(), faildStr);
                        }
                    });
                }
            }
        });

        LinearLayout zanLl = helper.getView(R.id.zan_ll);
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the collect toggle, but using the isUp flag, the up_num counter and
                // ZanHelper, whose calls take no trailing string argument.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsUp())) {
                    return;
                }

                final DesignerDetailsZhengWuResponse.DataBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIsUp())) {
                    ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(), toastStr);
                            bean.setUp_num(bean.getUp_num() + 1);
                            bean.setIsUp("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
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
                            bean.setIsUp("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(), faildStr);
                        }
                    });
                }
            }
        });

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the designer whose cases these are.
                LauncherUtils.toDesignerDetail(headImg.getContext(), designerId);
            }
        });
    }
}
