/*
 * Binds ListBean entries to rows of the item_zhuangxiuzhinan layout and lets each row's collect
 * icon switch the entry's collected state. convert fills the image, text and icon from the bean,
 * and sets a click listener on the icon. A click calls ShouCangHelper.shoucang or quxiaoShouCang
 * depending on is_collect. A successful reply edits the same bean and calls notifyItemChanged, so
 * convert runs again and redraws the row from the updated values. A failed reply only shows a
 * toast.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.adapter;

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

public class ZhiNanAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

        public ZhiNanAdapter() {
            // Every row inflates this one layout, so all the view ids used in convert must exist
            // in it.
            super(R.layout.item_zhuangxiuzhinan);
        }


        @Override
        protected void convert(BaseViewHolder helper, final ListBean bean) {
            ImageView view = helper.getView(R.id.item_iv);
            GlideTools.loadBorderRadiusImg(mContext,bean.getCover_images(),view);
            // String concatenation turns any value into text, so a null field shows as the word
            // null and numbers show as digits.
            helper.setText(R.id.item_type_tv,""+bean.getType());
            helper.setText(R.id.item_title_tv,""+bean.getTitle());
            helper.setText(R.id.item_read_num_tv,""+bean.getRead_num());
            helper.setText(R.id.item_collect_num_tv,""+bean.getCollect_num());

            final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
            // An empty or "0" is_collect shows the plain icon; any other value, such as "1", shows
            // the selected icon.
            if (TextUtils.isEmpty(bean.getIs_collect()) || "0".equals(bean.getIs_collect())){
                shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
            }else {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
            }

            // The listener is set again on each bind because rows are recycled. It reads the entry
            // from getData() at the holder's current adapter position, not from the bean captured
            // at bind time.
            shoucang_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                                                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect()))
                {
                    // unknown collect state: nothing to toggle
                }else if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())){
                    // The bean is held in a final local so the callback updates this object even
                    // if the list has changed by the time the reply arrives.
                    final ListBean item = getData().get(helper.getAdapterPosition());
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 2, item.getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String nameStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(),nameStr);
                            // The item clicked is updated and its position is looked up again when
                            // the response arrives; for example, a count of 5 becomes 6.
                            item.setCollect_num(item.getCollect_num() + 1);
                            item.setIs_collect("1");
                            // indexOf gives -1 when the entry is no longer in the list, and in
                            // that case no redraw is requested.
                            int pos = getData().indexOf(item);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String errorStr) {
                            // On failure the bean is left as it was, so the icon and count stay
                            // unchanged.
                            ToastUtil.showMessage(shoucang_iv.getContext(),errorStr);

                        }
                    });

                }else {
                    // Any non-empty value other than "0" counts as collected, so this branch sends
                    // the cancel request.
                    final ListBean item = getData().get(helper.getAdapterPosition());
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 2, item.getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String nameStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(),nameStr);
                            // The count drops by one on success; for example, 6 becomes 5, and the
                            // flag returns to "0".
                            item.setCollect_num(item.getCollect_num() - 1);
                            item.setIs_collect("0");
                            int pos = getData().indexOf(item);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String errorStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(),errorStr);
                        }
                    });

                }
                }
            });
        }


    }
