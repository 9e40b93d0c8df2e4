/*
 * Binds each case to a row showing the cover, title, avatar and the read, comment, collect and
 * like counts, with the collect and like icons chosen from the item's flags. Both toggles follow
 * the same path. The click reads the tapped row's bean at click time and calls ShouCangHelper or
 * ZanHelper with type code 3. On success it adjusts the bean's count and flag, then rebinds the
 * row with notifyItemChanged.
 */
package com.talrovel.beautyhouse.ui.main.user.adapter;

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
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailZhengWuBean;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

/**
 * List of cases showing read, comment, collect and like counts. It has collect and like toggles,
 * and a tap on the avatar opens the profile of the member whose list it is.
 */
public class UserZhengWuAdapter extends BaseQuickAdapter<UserDetailZhengWuBean.DataBean,BaseViewHolder> {


    /**
     * Member id set once in the constructor. It is passed, with the argument "1", to
     * LauncherUtils.toPersonDetail on every row's avatar tap.
     */
    int uid;
    public UserZhengWuAdapter(int uid) {
        super(R.layout.item_zhengwuanli);
        this.uid = uid;
    }

    /**
     * Runs on every bind, including the rebind that notifyItemChanged causes after a successful
     * toggle, so icons and counts are recomputed from the bean each time.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final UserDetailZhengWuBean.DataBean item) {

        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getCover_img(), item_iv);
        helper.setText(R.id.item_tv, "" + item.getTitle());

        // Prefixing "" turns each int count into a String, so BaseViewHolder.setText shows the
        // number instead of treating it as a string resource id.
        helper.setText(R.id.read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.comment_num_tv, "" + item.getComment_num());
        helper.setText(R.id.collect_num_tv, "" + item.getCollect_num());

        helper.setText(R.id.up_num_tv, "" + item.getUp_num());
        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // Empty or "0" means not collected and shows the plain icon; any other value shows the
        // selected one. The like icon below uses the same rule on isUp.
        if (TextUtils.isEmpty(item.getIsCollection()) || "0".equals(item.getIsCollection())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        ImageView zan_iv = helper.getView(R.id.zan_iv);
        if (TextUtils.isEmpty(item.getIsUp()) || "0".equals(item.getIsUp())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        // headImg also supplies the Context for every helper call and toast of this row, which is
        // why it is final.
        final ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(), headImg);
        // Click listeners are set anew on each bind. They capture the holder, not the item, so
        // they act on whatever row the holder shows when tapped.
        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. An empty collect flag means the state is
                // unknown, so the tap does nothing.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                    return;
                }
                // Captured before the asynchronous call because the row's position may change. The
                // callback finds it again with indexOf and skips the refresh when it is no longer
                // in the list.
                final UserDetailZhengWuBean.DataBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(), toastStr);
                            // Count and flag are both changed before notifyItemChanged, which
                            // rebinds from the bean. For example, a count of 4 then shows 5 with
                            // the selected icon.
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIsCollection("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        // A failure only shows the message; count and flag stay as they were.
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
                // The like toggle mirrors the collect one, using isUp and up_num; an empty isUp
                // ignores the tap.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsUp())) {
                    return;
                }
                final UserDetailZhengWuBean.DataBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIsUp())) {
                    // ZanHelper.zan takes no extra string argument, unlike the collect calls.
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
                            // Example: a like count of 5 with isUp "1" becomes 4 with isUp "0"
                            // after a successful unlike.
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
                LauncherUtils.toPersonDetail(headImg.getContext(), uid, "1");
            }
        });
    }
}
