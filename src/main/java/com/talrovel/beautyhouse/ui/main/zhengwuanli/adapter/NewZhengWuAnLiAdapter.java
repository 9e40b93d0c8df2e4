/*
 * Binds each ListBean to an item_new_zhengwuanli row with the same cover, text, counts, avatar and
 * child clicks as the other list adapter. It adds two badges, one driven by the selected flag and
 * one by diary_id, and uses different icons for the unset collect and like states. The collect and
 * like rows call ShouCangHelper or ZanHelper with the item's id. On success the callback updates
 * the captured bean, then looks up its current position with indexOf and rebinds that row only
 * when it is still in the list. On failure only a toast is shown.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter;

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
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class NewZhengWuAnLiAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public NewZhengWuAnLiAdapter() {
        super(R.layout.item_new_zhengwuanli);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListBean item) {

        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(),item.getCover_img(),item_iv);
        // The "" + concatenation passes ints as text, so setText does not treat a count as a
        // string resource id.
        helper.setText(R.id.item_tv,""+item.getTitle());
        helper.setText(R.id.item_name_tv,""+item.getUser_nickname());
        helper.setText(R.id.read_num_tv,""+item.getRead_num());
        helper.setText(R.id.comment_num_tv,""+item.getComment_num());
        helper.setText(R.id.collect_num_tv,""+item.getCollect_num());
        helper.setText(R.id.up_num_tv,""+item.getUp_num());
        // These clicks are delivered to the owner's OnItemChildClickListener, not handled here.
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_name_tv);
        //是否被编辑精选
        if("1".equals(item.getSelected())){
            // Only the exact string "1" shows the badge; null or any other value hides it.
            helper.getView(R.id.tv_have_jingxuan).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_have_jingxuan).setVisibility(View.GONE);
        }
        // A null diary_id hides the badge. Otherwise any value but "0" shows it: for example "12"
        // makes it visible and "0" hides it.
        if (item.getDiary_id()!=null){
            //是否有日记
            if (!item.getDiary_id().equals("0")){
                helper.getView(R.id.tv_have_riji).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_have_riji).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.tv_have_riji).setVisibility(View.GONE);
        }


        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty flag or "0" means not collected and shows icon_sc; any other value shows the
        // selected icon.
        if(TextUtils.isEmpty(item.getIs_collect())||"0".equals(item.getIs_collect())){
            shoucang_iv.setBackgroundResource(R.mipmap.icon_sc);
        }else{
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        ImageView zan_iv = helper.getView(R.id.zan_iv);
        // The like icon is chosen the same way: an empty flag or "0" shows icon_dz.
        if(TextUtils.isEmpty(item.getIs_up())||"0".equals(item.getIs_up())){
            zan_iv.setBackgroundResource(R.mipmap.icon_dz);
        }else{
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }
        helper.setText(R.id.item_acreage_tv,""+item.getAcreage());
        ImageView headImg = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(),item.getAvatar(),headImg);

        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. An empty collect flag ends the tap before any
                // request is sent.
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())){
                    return;
                }
                // The bean is captured before the asynchronous request so the callback updates
                // this object even if the list shifts before the reply arrives.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())){
                    // A flag of "0" sends a collect request; any other non-empty value sends an
                    // uncollect request. Both calls pass the fixed 3 and an empty extra string.
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // This runs only on success and updates the item tapped. For example,
                            // a count of 5 becomes 6 with the flag set to "1", and the row is
                            // rebound.
                            bean.setCollect_num(bean.getCollect_num()+1);
                            bean.setIs_collect("1");
                            // indexOf compares with ListBean's equals and returns -1 once the bean
                            // is gone from the list, in which case no row is notified.
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // On failure the bean keeps its old flag and count, so the row still
                            // shows its previous state.
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }else{
                    ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // A successful uncollect lowers the count by one, for example from 6
                            // to 5, and sets the flag to "0".
                            bean.setCollect_num(bean.getCollect_num()-1);
                            bean.setIs_collect("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }
            }
        });

        LinearLayout zanLl = helper.getView(R.id.zan_ll);
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like toggle repeats the collect steps: ignore an empty flag, capture the
                // bean, then choose zan or quxiaoZan from "0" or non-"0".
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())){
                    return;
                }
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())){
                    ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // After a successful like, the count goes up by one (for example 2
                            // becomes 3), the flag becomes "1", and the row is rebound if it is
                            // still present.
                            bean.setUp_num(bean.getUp_num()+1);
                            bean.setIs_up("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }else{
                    ZanHelper.quxiaoZan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // After a successful unlike, the count goes down by one (for example 3
                            // becomes 2) and the flag returns to "0".
                            bean.setUp_num(bean.getUp_num()-1);
                            bean.setIs_up("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }
            }
        });

    }
}
