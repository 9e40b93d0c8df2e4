/*
 * Binds each ListBean into a card for a two-column list. The card's size comes from the item's
 * image aspect ratio, the image and avatar are loaded through GlideTools, and a collect icon shows
 * the item's collect flag. A tap on that icon reads the row's bean from getData() at the holder's
 * current adapter position and calls ShouCangHelper to collect or uncollect it. On success, the
 * callback updates the bean's flag and count, then calls notifyItemChanged so convert redraws that
 * row.
 */
package com.example.administrator.myapplication.ui.main.meituku.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.ui.main.meituku.bean.ListBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class ListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = ListAdapter.class.getSimpleName();

    public ListAdapter() {
        super(R.layout.item_meitulist);
    }

    /**
     * Column width is the screen width minus four 3dp gaps, halved for two columns; for example, a
     * 1080px screen with dip2px(3) returning 9 gives (1080 - 36) / 2 = 522. It is computed from
     * system display metrics when the adapter is created.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(3.0F) * 4) / 2;
    /**
     * Read only by the log line in convert.
     */
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    @Override
    protected void convert(final BaseViewHolder helper, ListBean item) {
        CL.e(TAG, "在这里赋值");
        helper.setText(R.id.item_nickname_tv, item.getNickname());
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() == 0 ? "0" : (item.getCollect_num() + ""));

        helper.setText(R.id.item_title_tv, "" + item.getDesc());
        RelativeLayout relativeLayout = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams lp = relativeLayout.getLayoutParams();

        String i_width = item.getI_width();
        String i_height = item.getI_height();
        // Both size strings are needed to keep the aspect ratio; if either is empty the card falls
        // back to a square of width by width.
        if (!TextUtils.isEmpty(i_width) && !TextUtils.isEmpty(i_height)) {
            // Scales the source height to the column width, so i_width "800" and i_height "1200"
            // with width 522 give 1200 / 800 * 522 = 783; a non-numeric string makes parseFloat
            // throw NumberFormatException.
            int _height = (int) ((Float.parseFloat(i_height)) / (Float.parseFloat(i_width)) * width);
            lp.height = _height;
            lp.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height);
        } else {
            lp.height = width;
            lp.width = width;
        }


        relativeLayout.setLayoutParams(lp);
        // Tells RecyclerView not to hand this holder to other positions, so the size set above
        // stays with this row.
        helper.setIsRecyclable(false);


        ImageView img = helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(img.getContext(), item.getImgUrl(), img);

        ImageView imageView = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(imageView.getContext(), item.getAvatar(), imageView);
        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty flag or "0" shows the outline icon, and any other value shows the filled one.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang_normal);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang);
        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击之后
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    // An empty flag is shown as not collected, so it is treated as "0".
                    getData().get(helper.getAdapterPosition()).setIs_collect("0");
                }
                {
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so the bean matches the row even if items have moved since
                    // binding.
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                        ShouCangHelper.shoucang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String msg) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                                // The position is read again after the request returns, then the
                                // flag is set and the count is raised by one.
                                getData().get(helper.getAdapterPosition()).setIs_collect("1");
                                getData().get(helper.getAdapterPosition()).setCollect_num(getData().get(helper.getAdapterPosition()).getCollect_num() + 1);
                                // Rebinding runs convert again, which refreshes both the icon and
                                // the count text from the updated bean.
                                notifyItemChanged(helper.getAdapterPosition());
                            }

                            @Override
                            public void jiaohuFaild(String msg) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                            }
                        });
                    } else {
                        ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String msg) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                                getData().get(helper.getAdapterPosition()).setIs_collect("0");
                                // Mirrors the collect branch: the flag returns to "0", the count
                                // drops by one, and the row is rebound.
                                getData().get(helper.getAdapterPosition()).setCollect_num(getData().get(helper.getAdapterPosition()).getCollect_num() - 1);
                                notifyItemChanged(helper.getAdapterPosition());
                            }

                            @Override
                            public void jiaohuFaild(String msg) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                            }
                        });
                    }

                }
            }
        });

    }
}
