/*
 * Binds each Answer into an item_huatidetails_content row, with avatar, nickname, text, date and
 * counters. Each row gets a like icon, a nested three-column grid of pictures, and two tap
 * targets. Tapping the comment area opens the reply screen for this answer, using the topic id
 * held in the static HuaTiDetailsActivity.id. Tapping the like area calls ZanHelper to like or
 * unlike the answer. On success it changes the Answer's is_up and up_num in place and re-binds
 * only that row. PingLunImageAdapter sizes each picture to a square that fits three per row and
 * opens a picture viewer on tap.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.adapter;

import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.bean.Answer;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {

    public ContentAdapter() {
        super(R.layout.item_huatidetails_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Answer item) {
        ImageView imageView = (ImageView) helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(imageView.getContext(), item.getAvatar(), imageView);
        // The "" prefix turns numbers into text and shows a null field as "null".
        helper.setText(R.id.nickname_tv, "" + item.getUser_nickname());
        helper.setText(R.id.content_tv, "" + item.getAnswer_content());
        helper.setText(R.id.item_dateline_tv, "" + item.getDateline());
        // The read-count text view shows the answer's comment_num.
        helper.setText(R.id.item_read_num_tv, "" + item.getComment_num());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.item_up_num_tv, "" + item.getUp_num());
        ImageView img1 = (ImageView) helper.getView(R.id.item_read_img);
        ImageView img2 = (ImageView) helper.getView(R.id.item_collect_img);
        ImageView img3 = (ImageView) helper.getView(R.id.item_up_img);
        //点赞是否被点过
        if (!TextUtils.isEmpty(item.getIs_up()) && !"0".equals(item.getIs_up())) {
            // The selected icon is used when is_up is non-empty and not "0", e.g. "1"; "0", null
            // or empty show the plain icon.
            img3.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else {
            img3.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }
        LinearLayout pinglun_ll = (LinearLayout) helper.getView(R.id.pinglun_ll);
        pinglun_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the activity's static topic id, this answer's id and the constant 4 to
                // the reply screen.
                LauncherUtils.toHuiDa(imageView.getContext(), HuaTiDetailsActivity.id, item.getId(), 4);
            }
        });

        View view = helper.getView(R.id.view);
        RecyclerView recycleview = (RecyclerView) helper.getView(R.id.recycleview);
        List<String> imgs = item.getPicture();
        // When RuleUtils.isEmptyList reports no pictures, both the grid and the view with id view
        // are hidden, so a recycled row never keeps an earlier answer's images.
        if (RuleUtils.isEmptyList(imgs)) {
            recycleview.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            CL.e(TAG, "隐藏列表");
        } else {
            CL.e(TAG, "显示列表");
            recycleview.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            // A new adapter and a 3-column GridLayoutManager are set on every bind, then
            // replaceData fills the grid with this answer's picture URLs.
            PingLunImageAdapter pingLunImageAdapter = new PingLunImageAdapter();
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 3));
            recycleview.setAdapter(pingLunImageAdapter);
            pingLunImageAdapter.replaceData(imgs);
        }
        LinearLayout zan_ll = (LinearLayout) helper.getView(R.id.zan_ll);
        zan_ll.setOnClickListener(v -> {
            // With is_up empty the like state is unknown, so the tap does nothing.
            if (TextUtils.isEmpty(item.getIs_up())) {
                return;
            }
            // "0" means not yet liked and calls zan; any other value calls quxiaoZan. Both pass
            // the constant 2 and the answer id.
            if ("0".equals(item.getIs_up())) {
                //点赞
                ZanHelper.zan(imageView.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                    @Override
                    public void jiaohuOK(String toastStr) {
                        ToastUtil.showMessage(imageView.getContext(), toastStr);
                        // The item is updated locally instead of reloaded, e.g. up_num 5 becomes 6
                        // and is_up becomes "1".
                        item.setIs_up("1");
                        item.setUp_num(item.getUp_num() + 1);
                        // The position is looked up again because rows may have moved since
                        // binding; -1 means the item is no longer in the list, so nothing is
                        // refreshed.
                        int pos = getData().indexOf(item);
                        if (pos >= 0) {
                            // notifyItemChanged re-runs convert for this row, which redraws the
                            // icon and the count.
                            notifyItemChanged(pos);
                        }
                    }

                    @Override
                    public void jiaohuFaild(String faildStr) {
                        ToastUtil.showMessage(imageView.getContext(), faildStr);
                    }
                });
            } else {
                //取消点赞
                ZanHelper.quxiaoZan(imageView.getContext(), 2, item.getId(), new JiaoHuResultCallBack() {
                    @Override
                    public void jiaohuOK(String toastStr) {
                        ToastUtil.showMessage(imageView.getContext(), toastStr);
                        item.setIs_up("0");
                        // Undoes the like, e.g. up_num 6 back to 5, with the same position lookup
                        // before refreshing.
                        item.setUp_num(item.getUp_num() - 1);
                        int pos = getData().indexOf(item);
                        if (pos >= 0) {
                            notifyItemChanged(pos);
                        }
                    }

                    @Override
                    public void jiaohuFaild(String faildStr) {
                        ToastUtil.showMessage(imageView.getContext(), faildStr);
                    }
                });
            }
        });
    }

    /**
     * Inner adapter for one answer's picture URLs, shown in the three-column grid built in
     * convert.
     */
    class PingLunImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PingLunImageAdapter() {
            super(R.layout.item_allpinglun_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView item_iv = (ImageView) helper.getView(R.id.item_iv);
            // Subtracts from the screen width two 16dp margins, four 10dp gaps and 65dp, then
            // splits the rest into three; for a 1080px screen where dip2px(1) is 3, w = 1080 - 96
            // - 120 - 195 = 669 and w1 = 223.
            int w = Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(16) * 2 - (GlideTools.dip2px(10)) * 4 - GlideTools.dip2px(65);
            int w1 = w / 3;
            ViewGroup.LayoutParams params = item_iv.getLayoutParams();
            params.width = w1;
            // Height is set equal to width so every cell is square.
            params.height = params.width;
            item_iv.setLayoutParams(params);
            GlideTools.loadImg(item_iv.getContext(), item, item_iv);
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the viewer opens on the tapped
                    // picture within this adapter's whole URL list even if rows have shifted.
                    LauncherUtils.toShowPic(item_iv.getContext(), getData(), helper.getAdapterPosition());
                }
            });
        }
    }
}
