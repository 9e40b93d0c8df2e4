/*
 * Binds each picture item into a card whose width is half the screen minus spacing and whose
 * height follows the item's stored image proportions. It then fills in the picture, avatar,
 * nickname, collect count and title. The checkbox shows only while MyPicActivity.isEdit is true,
 * and its taps go to whatever child-click listener the owning screen registers. Tapping the
 * collect icon calls ShouCangHelper to collect or uncollect. On success, the bean's flag and count
 * are changed in place and the row is redrawn at its current position.
 */
package com.talrovel.beautyhouse.ui.me.my.wodetupian.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.ListAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.bean.ListBean;
import com.talrovel.beautyhouse.ui.me.my.wodetupian.MyPicActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class MyAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    private String TAG = ListAdapter.class.getSimpleName();

    /**
     * Card width in pixels is the screen width minus four 3dp gaps, halved; for a 1080px screen
     * where 3dp converts to 9px, that is (1080 − 36) / 2 = 522.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(3.0f) * 4) / 2;
    /**
     * Full screen height; only written to the log during binding.
     */
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;


    public MyAdapter() {
        super(R.layout.item_mypic);
    }


    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        CL.e(TAG, "在这里赋值");
        FrameLayout fremelayout = (FrameLayout) helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fremelayout.getLayoutParams();
        String v_width = item.getI_width();
        String v_height = item.getI_height();
        // When either stored dimension is missing, the card becomes a square of the card width.
        if (TextUtils.isEmpty(v_width) || TextUtils.isEmpty(v_height)) {
            params.height = width;
            params.width = width;
        } else {
            // Scales the stored height by the same factor that maps the stored width to the card
            // width, keeping the aspect ratio; for an 800×1200 image and width 522 this gives 1200
            // / 800 × 522 = 783. A stored width of zero falls back to a square, and a non-numeric
            // string makes parseFloat throw NumberFormatException.
            int _height = Float.parseFloat(v_width) != 0 ? (int) (Float.parseFloat(v_height) / Float.parseFloat(v_width) * width) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height + ",_height" + ":" + _height);
        }
        fremelayout.setLayoutParams(params);
        // The holder is flagged non-recyclable, so RecyclerView will not reuse it for another
        // position while the flag is set.
        helper.setIsRecyclable(false);
        helper.setText(R.id.item_nickname_tv, "" + item.getNickname());
        helper.setText(R.id.item_collect_num_tv, item.getCollect_num() == 0 ? "0" : "" + item.getCollect_num());
        helper.setText(R.id.item_title_tv, item.getDesc());
        ImageView item_img_iv = (ImageView) helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getImgUrl(), item_img_iv);
        ImageView item_head_iv = (ImageView) helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);
        TextView checkbox_tv = (TextView) helper.getView(R.id.checkbox_tv);
        // Registers the checkbox as a child view, so its taps reach the adapter's
        // OnItemChildClickListener instead of the row's item click.
        helper.addOnClickListener(R.id.checkbox_tv);
        if (MyPicActivity.isEdit) {
            checkbox_tv.setVisibility(View.VISIBLE);
            if (item.isCheck)
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            else
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
        } else
            checkbox_tv.setVisibility(View.GONE);
        ImageView shoucang_iv = (ImageView) helper.getView(R.id.shoucang_iv);
        // An empty or "0" collect flag shows the normal icon; any other value counts as collected.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect()))
            shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang_normal);
        else
            shoucang_iv.setBackgroundResource(R.mipmap.ic_meitukulist_shoucang);

        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so the
                // current bean is used even if rows moved. A bean with no collect flag ignores the
                // tap.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect()))
                    return;
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(bean.getIs_collect())) {
                    ShouCangHelper.shoucang(v.getContext(), 1, bean.getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            bean.setIs_collect("1");
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            // Looks the bean up again because the list may change while the
                            // request runs. Adding the header count turns the data index into the
                            // adapter position that notifyItemChanged expects.
                            int index = getData().indexOf(bean);
                            if (index != -1) {
                                notifyItemChanged(index + getHeaderLayoutCount());
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                        }
                    });
                } else {
                    ShouCangHelper.quxiaoShouCang(v.getContext(), 1, bean.getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            // Undoes a collect by reversing the flag and lowering the count by
                            // one, the mirror of the success path above.
                            bean.setIs_collect("0");
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            int index = getData().indexOf(bean);
                            if (index != -1) {
                                notifyItemChanged(index + getHeaderLayoutCount());
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                        }
                    });

                }
            }
        });
    }

}
