/*
 * Binds each case entry (ListBean from the zhengwuanli package) into an item_zhengwuanli row and
 * connects its collect, like and avatar controls. convert fills the text, cover, avatar and state
 * icons from the bean. The collect and like handlers choose an add or a remove request from the
 * bean's flag, passing the fixed code 3. On success they update that bean's flag and count, then
 * call refreshItem so the row rebinds from the changed bean. Clicking the avatar opens the
 * designer detail screen for the row's id.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.adapter;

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

public class ZhengWuAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public ZhengWuAdapter() {
        super(R.layout.item_zhengwuanli);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {


        ImageView iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(iv.getContext(), item.getCover_img(), iv);
        helper.setText(R.id.item_tv, "" + item.getTitle());
        helper.setText(R.id.read_num_tv, "" + item.getRead_num());

        helper.setText(R.id.comment_num_tv, "" + item.getComment_num());

        helper.setText(R.id.collect_num_tv, "" + item.getCollect_num());

        helper.setText(R.id.up_num_tv, "" + item.getUp_num());


        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty or "0" collect flag shows the plain icon, and any other value shows the
        // selected one; the like icon uses the same rule.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }

        ImageView zan_iv = helper.getView(R.id.zan_iv);
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        helper.setText(R.id.item_acreage_tv, "" + item.getAcreage());
        // headImg is final because the click callbacks below use it as their source of a Context.
        final ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(), item.getAvatar(), headImg);


        LinearLayout shoucang_ll = helper.getView(R.id.shoucang_ll);
        shoucang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is taken at click time from the holder's current position. The
                // callbacks then update this object, not whatever sits at that index when the
                // response arrives.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                // An empty collect flag makes the click a no-op; "0" sends the collect request,
                // and any other value sends the removal.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    //点击收藏
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(headImg.getContext(), successMsg);
                            // Counts change only on success. For example, collect_num 7 with flag
                            // "0" becomes 8 with flag "1", and the rebind shows "8" and the
                            // selected icon.
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIs_collect("1");

                            refreshItem(bean);
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(headImg.getContext(), errorMsg);
                        }
                    });
                } else {
                    //取消收藏
                    ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(headImg.getContext(), successMsg);
                            // Removal reverses the collect path: 8 becomes 7 and the flag returns
                            // to "0".
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            bean.setIs_collect("0");
                            refreshItem(bean);
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(headImg.getContext(), errorMsg);
                        }
                    });
                }

            }
        });
        //赞
        LinearLayout zan_ll = helper.getView(R.id.zan_ll);
        zan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ListBean bean = getData().get(helper.getAdapterPosition());
                // As with collecting, an empty like flag stops the click before any request is
                // sent.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    return;
                }

                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    //点击赞
                    ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(headImg.getContext(), successMsg);
                            // A successful like adds one to up_num and sets the flag to "1", so
                            // the next click sends the removal request.
                            bean.setUp_num(bean.getUp_num() + 1);
                            bean.setIs_up("1");
                            refreshItem(bean);
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(headImg.getContext(), errorMsg);
                        }
                    });
                } else {
                    //取消赞
                    ZanHelper.quxiaoZan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(headImg.getContext(), successMsg);

                            // Removing the like subtracts one from up_num and sets the flag to "0"
                            // before the row is refreshed.
                            bean.setUp_num(bean.getUp_num() - 1);
                            bean.setIs_up("0");
                            refreshItem(bean);
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(headImg.getContext(), errorMsg);
                        }
                    });
                }

            }
        });


        // Opens the designer detail screen with the id of the item at the holder's current
        // position at click time.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.toDesignerDetail(headImg.getContext(), getData().get(helper.getAdapterPosition()).getId());
            }
        });
    }

    /**
     * Finds the bean's current index with indexOf, because the list may have changed while the
     * request ran, and rebinds only that row. If the bean is no longer in the list, indexOf
     * returns -1 and nothing is refreshed.
     */
    private void refreshItem(ListBean bean) {
        int pos = getData().indexOf(bean);
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }


}
