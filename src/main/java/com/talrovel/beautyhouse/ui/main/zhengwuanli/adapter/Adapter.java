/*
 * Binds each ListBean to an item_zhengwuanli row: the cover, the title, the author, the read,
 * comment, collect and like counts, the area, a round avatar, and collect and like icons picked
 * from the item's string flags. Taps on the head image and the name go to the base adapter's
 * child-click listener. Taps on the collect and like rows call ShouCangHelper or ZanHelper with
 * the item's id. On success the callback changes the bean's count and flag, and refreshItem
 * rebinds that row. On failure the callback only shows a toast.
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

public class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public Adapter() {
        super(R.layout.item_zhengwuanli);
    }

    /**
     * Looks up the bean by reference (==), not equals, and notifies the first match only. For
     * example, with data [a, b, c] and bean b, it calls notifyItemChanged(1). If the bean has left
     * the list since the tap, nothing is notified.
     */
    private void refreshItem(ListBean bean) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i) == bean) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * This runs on every bind and again after each notifyItemChanged, so it sets every icon from
     * the bean and replaces both click listeners each time.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ListBean item) {

        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(),item.getCover_img(),item_iv);
        // The "" + concatenation turns each value into text, so an int count reaches setText as a
        // CharSequence and is not taken as a string resource id.
        helper.setText(R.id.item_tv,""+item.getTitle());
        helper.setText(R.id.item_name_tv,""+item.getUser_nickname());
        helper.setText(R.id.read_num_tv,""+item.getRead_num());
        helper.setText(R.id.comment_num_tv,""+item.getComment_num());
        helper.setText(R.id.collect_num_tv,""+item.getCollect_num());
        helper.setText(R.id.up_num_tv,""+item.getUp_num());
        // These only register the views; what a tap does is decided by the
        // OnItemChildClickListener that the owner sets on the adapter.
        helper.addOnClickListener(R.id.item_head_iv);
        helper.addOnClickListener(R.id.item_name_tv);

        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty flag or "0" means not collected; any other value shows the selected icon. Both
        // branches are needed because a recycled view keeps its last background.
        if(TextUtils.isEmpty(item.getIs_collect())||"0".equals(item.getIs_collect())){
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }else{
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        ImageView zan_iv = helper.getView(R.id.zan_iv);
        if(TextUtils.isEmpty(item.getIs_up())||"0".equals(item.getIs_up())){
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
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
                // The position is read at tap time, not at bind time, because the row may have
                // moved. The bean is captured before the asynchronous call so the callback updates
                // that same object.
                final ListBean clicked = getData().get(helper.getAdapterPosition());
                // With no collect state known, the tap is ignored and no request is sent.
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())){
                    return;
                }
                if("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())){
                    // A flag of "0" means the tap collects the item; any other non-empty value
                    // uncollects it. Both calls pass the same fixed 3 and an empty extra string.
                    ShouCangHelper.shoucang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // The item tapped is updated, wherever it sits now. The count moves
                            // only on success, for example 5 becomes 6. refreshItem then
                            // rebinds the icon and the count.
                            clicked.setCollect_num(clicked.getCollect_num()+1);
                            clicked.setIs_collect("1");
                            refreshItem(clicked);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // On failure the bean is left unchanged, so the icon and count keep
                            // their earlier state.
                            ToastUtil.showMessage(headImg.getContext(),faildStr);
                        }
                    });
                }else{
                    ShouCangHelper.quxiaoShouCang(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // Uncollecting lowers the count by one (for example 6 becomes 5) and
                            // clears the flag to "0" before the row is rebound.
                            clicked.setCollect_num(clicked.getCollect_num()-1);
                            clicked.setIs_collect("0");
                            refreshItem(clicked);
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
                // The like toggle follows the same steps as collecting: read the bean at tap time,
                // ignore an empty flag, and send the request chosen by "0" or non-"0".
                final ListBean clicked = getData().get(helper.getAdapterPosition());
                if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())){
                    return;
                }
                if("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())){
                    // ZanHelper takes no extra string argument, unlike ShouCangHelper.
                    ZanHelper.zan(headImg.getContext(), 3, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(headImg.getContext(),toastStr);
                            // After a successful like, the count goes up by one (for example 2
                            // becomes 3) and the flag becomes "1".
                            clicked.setUp_num(clicked.getUp_num()+1);
                            clicked.setIs_up("1");
                            refreshItem(clicked);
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
                            // becomes 2) and the flag becomes "0".
                            clicked.setUp_num(clicked.getUp_num()-1);
                            clicked.setIs_up("0");
                            refreshItem(clicked);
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
