/*
 * Binds each picture record to a card and wires its collect toggle to the server. The frame is
 * sized from the image's stored width and height, text and images are filled in, and a selection
 * mark and a collect icon are drawn from the record's flags. Edit mode is read from
 * MyPicActivity's static isEdit, so rows only redraw for a new mode after the activity calls a
 * notify method. Tapping the collect icon calls ShouCangHelper to add or remove the collect; the
 * record changes and its row refreshes only when that call succeeds.
 */
package com.example.administrator.myapplication.ui.me.my.wodetupian.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.ui.main.meituku.adapter.ListAdapter;
import com.example.administrator.myapplication.ui.main.meituku.bean.ListBean;
import com.example.administrator.myapplication.ui.me.my.wodetupian.MyPicActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = ListAdapter.class.getSimpleName();
    private int width;
    private int height;


    public MyAdapter() {
        super(R.layout.item_mypic);
        // Card width in pixels is half the screen width after subtracting four 3dp gaps; for
        // example, a 1080px screen at density 3 gives (1080 − 4×9)/2 = 522.
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(3.0F) * 4) / 2;
        // Screen height is used only in the log line below.
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ListBean item) {

        CL.e(TAG, "在这里赋值");
        FrameLayout fremelayout = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams layoutParams = fremelayout.getLayoutParams();

        String i_width = item.getI_width();
        String i_height = item.getI_height();
        // When either dimension is missing, the card falls back to a square of the column width.
        if (TextUtils.isEmpty(i_width) || TextUtils.isEmpty(i_height)) {
            layoutParams.height = width;
            layoutParams.width = width;
        } else {
            // Keeps the image's aspect ratio at the fixed width: i_width "800" and i_height "1200"
            // give 1.5 × 522 = 783px high.
            float v = Float.parseFloat(i_height) / Float.parseFloat(i_width);
            int _height = (int) (v * width);
            layoutParams.height = _height;
            layoutParams.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height:" + _height);

        }
        fremelayout.setLayoutParams(layoutParams);

        // Marks this holder as not reusable, so RecyclerView will not hand it to a different
        // position.
        helper.setIsRecyclable(false);
        // The uid is shown in the nickname slot and becomes text through the empty-string prefix.
        helper.setText(R.id.item_nickname_tv, "" + item.getUid());
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() == 0 ?
                "0" : item.getCollect_num() + "");
        helper.setText(R.id.item_title_tv, item.getDesc());
        ImageView img_iv = helper.getView(R.id.item_img_iv);

        GlideTools.loadBorderRadiusImg(img_iv.getContext(), item.getImgUrl(), img_iv);
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);
        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        // Registers the mark with the base adapter's child-click mechanism; changing isCheck is
        // left to whatever OnItemChildClickListener the host sets.
        helper.addOnClickListener(R.id.checkbox_tv);
        if (MyPicActivity.isEdit) {
            checkbox_tv.setVisibility(View.VISIBLE);
            if (item.isCheck) {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            } else {
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);

            }
        } else {
            checkbox_tv.setVisibility(View.GONE);
        }
        final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // An empty or "0" is_collect means not collected; any other value shows the filled icon.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang_normal);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang);

        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so the record matches
                // the row's current place in the data. An empty is_collect makes the tap do
                // nothing.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                } else {
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                        //未收藏
                        final ListBean bean = getData().get(helper.getAdapterPosition());
                        // The bean is captured before the request, so the callback updates this
                        // same record even if the list shifts before the server answers.
                        ShouCangHelper.shoucang(shoucang_iv.getContext(), 1, bean.getId(), "",
                                new JiaoHuResultCallBack() {
                                    @Override
                                    public void jiaohuOK(String msg) {
                                        ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                                        bean.setIs_collect("1");
                                        bean.setCollect_num(bean.getCollect_num() + 1);
                                        // indexOf finds the record's current slot, or -1 if it is
                                        // no longer in the data. Adding the header count converts
                                        // that data index into an adapter position.
                                        int index = getData().indexOf(bean);
                                        if (index != -1) {
                                            notifyItemChanged(index + getHeaderLayoutCount());
                                        }
                                    }

                                    @Override
                                    public void jiaohuFaild(String msg) {
                                        ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                                    }
                                });
                    } else {
                        //已收藏
                        final ListBean bean = getData().get(helper.getAdapterPosition());
                        ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 1, bean.getId(), "",
                                new JiaoHuResultCallBack() {
                                    @Override
                                    public void jiaohuOK(String msg) {
                                        ToastUtil.showMessage(shoucang_iv.getContext(), msg);
                                        bean.setIs_collect("0");
                                        // Mirrors the collect branch: the flag goes back to "0"
                                        // and the count drops by one.
                                        bean.setCollect_num(bean.getCollect_num() - 1);
                                        int index = getData().indexOf(bean);
                                        if (index != -1) {
                                            notifyItemChanged(index + getHeaderLayoutCount());
                                        }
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
