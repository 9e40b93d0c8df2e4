/*
 * Binds each ListBean to an item_zhengwuanli row: cover and round avatar images, title, area,
 * counters, and collect and like icons whose look comes from the is_collect and is_up strings. A
 * tap on the collect or like area calls ShouCangHelper or ZanHelper to add or remove the mark,
 * depending on the current flag. Only the success callback changes the bean's count and flag and
 * then redraws its row through refreshItem; a failure just shows the returned message. A tap on
 * the avatar opens the designer detail screen for the item's id.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public Adapter() {
        super(R.layout.item_zhengwuanli);
    }

    /**
     * Finds the bean's current position by reference identity, not equals, and redraws only that
     * row; if the bean is no longer in the list, nothing is notified. The callbacks use it because
     * they may return after rows have moved, so the position seen at tap time could be stale.
     */
    private void refreshItem(ListBean bean) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i) == bean) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, ListBean item) {
        final ImageView img = helper.getView(R.id.item_iv);
        GlideTools.loadImg(img.getContext(), item.getCover_img(), img);
        // Appending an empty string turns numeric values into a CharSequence, so the text overload
        // is used instead of the one that treats an int as a string resource id.
        helper.setText(R.id.item_tv, item.getTitle() + "");
        helper.setText(R.id.read_num_tv, item.getRead_num() + "");
        helper.setText(R.id.comment_num_tv, item.getComment_num() + "");
        helper.setText(R.id.collect_num_tv, item.getCollect_num() + "");
        helper.setText(R.id.up_num_tv, item.getUp_num() + "");

        ImageView shoucangIv = helper.getView(R.id.shoucang_iv);
        // An empty or "0" flag shows the plain icon; any other value, such as "1", shows the
        // selected icon.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucangIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucangIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }

        ImageView zanIv = helper.getView(R.id.zan_iv);
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())) {
            zanIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zanIv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        helper.setText(R.id.item_acreage_tv, item.getAcreage() + "");
        final ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(), headImg);
        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured at tap time so the async callback updates that same object
                // even if the rows shift before it returns.
                final ListBean clicked = getData().get(helper.getAdapterPosition());
                // With no collect flag the tap does nothing and no request is sent.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                // "0" means not yet collected, so this branch adds it; any other non-empty value
                // takes the cancel branch.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                            // Count and flag change only after the helper reports success; e.g.
                            // collect_num 5 with flag "0" becomes 6 with "1", and refreshItem
                            // redraws the row with the selected icon.
                            clicked.setCollect_num(clicked.getCollect_num() + 1);
                            clicked.setIs_collect("1");
                            refreshItem(clicked);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            // On failure the bean is left as it was, so the icon and count do not
                            // change.
                            ToastUtil.showMessage(headImg.getContext(), msg);
                        }
                    });
                } else {
                    ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                            // Reverses the collect step: collect_num 6 with flag "1" becomes 5
                            // with "0".
                            clicked.setCollect_num(clicked.getCollect_num() - 1);
                            clicked.setIs_collect("0");
                            refreshItem(clicked);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                        }
                    });
                }
            }
        });
        LinearLayout zanLl = helper.getView(R.id.zan_ll);
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the collect area, applied to is_up and up_num through ZanHelper,
                // which takes no extra string argument.
                final ListBean clicked = getData().get(helper.getAdapterPosition());
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    return;
                }
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                            // E.g. up_num 2 with is_up "0" becomes 3 with "1" before the row is
                            // redrawn.
                            clicked.setUp_num(clicked.getUp_num() + 1);
                            clicked.setIs_up("1");
                            refreshItem(clicked);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                        }
                    });
                } else {
                    ZanHelper.quxiaoZan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                            clicked.setUp_num(clicked.getUp_num() - 1);
                            clicked.setIs_up("0");
                            refreshItem(clicked);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            ToastUtil.showMessage(headImg.getContext(), msg);
                        }
                    });
                }
            }
        });
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the id belongs to the row as it is now, not
                // as it was when bound.
                LauncherUtils.toDesignerDetail(headImg.getContext(),getData().get(helper.getAdapterPosition()).getId());
            }
        });
    }
}
