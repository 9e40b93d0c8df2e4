/*
 * Binds each item (cover image, title, author nickname and avatar, collect count) to a two-column
 * card whose height follows the image's aspect ratio. The constructor computes the column width
 * once from screen metrics. convert then sizes the card container, loads the images through
 * GlideTools and picks the collect icon from the item's flag. Tapping the icon calls
 * ShouCangHelper to collect or uncollect. On success the bean's flag and count are updated and the
 * row is rebound, so the icon and number refresh.
 */
package com.talrovel.beautyhouse.ui.main.user.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailMeiTuBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class UserMeiTuListAdapter extends BaseQuickAdapter<UserDetailMeiTuBean.DataBean,BaseViewHolder> {


    private String TAG = UserMeiTuListAdapter.class.getSimpleName();


    /**
     * Column width in pixels, shared by every row. For example, on a 1080px-wide screen where 3dp
     * is 9px, it is (1080 - 36) / 2 = 522.
     */
    private int width;
    private int height;

    public UserMeiTuListAdapter() {
        super(R.layout.item_meitulist);

        // Two-column item width: screen width minus four 3dp margins, halved
        width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(3.0F) * 4) / 2;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Called for each bind, including the rebinds that notifyItemChanged triggers after a collect
     * toggle.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final UserDetailMeiTuBean.DataBean item) {
            CL.e(TAG, "在这里赋值");
            helper.setText(R.id.item_nickname_tv, item.getUser_nickname());
            helper.setText(R.id.item_collect_num_tv, item.getCollect_num() == 0 ? "0" : "" + item.getCollect_num());
            helper.setText(R.id.item_title_tv, "" + item.getTitle());

        RelativeLayout fremelayout =  helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fremelayout.getLayoutParams();

        int _height = 0;
        int bom_height = 0;


        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // Both dimension strings must be present for scaling. They are parsed with
        // Float.parseFloat, so a non-numeric value throws NumberFormatException out of convert.
        if (!TextUtils.isEmpty(v_width) && !TextUtils.isEmpty(v_height)){
            // Scale the image height to the column width, then add room for title and bottom bar
            _height = Float.parseFloat(v_width) != 0 ? (int)(Float.parseFloat(v_height) / Float.parseFloat(v_width) * width) : width;
            bom_height = helper.getView(R.id.item_title_tv).getLayoutParams().height
                    + helper.getView(R.id._bottom_ll).getLayoutParams().height;
            // Extra allowance for the title text: 200px under 11 characters, 400px otherwise, and
            // none for a null or empty title.
            if(!TextUtils.isEmpty(item.getTitle())){
                if(item.getTitle().length()<11){
                    bom_height+=200;
                }else{
                    bom_height+=400;
                }
            }
            // Example with width 522, v_width "600", v_height "900" and a 5-character title:
            // _height = 900 / 600 * 522 = 783, and the card is 783 plus the two bars' layout
            // heights plus 200. A v_width of "0" falls back to a square image area of 522.
            params.height =  _height + bom_height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height+ ",_height:"+_height+"v_width="+v_width+"v_height="+v_height+"bom_height="+bom_height);
        }else{
            // Without dimensions the image area is square (one column width), and no title
            // allowance is added.
            params.height = width + helper.getView(R.id.item_title_tv).getLayoutParams().height
                    + helper.getView(R.id._bottom_ll).getLayoutParams().height;
            params.width = width;
        }
        fremelayout.setLayoutParams(params);

            // Marks this holder as not recyclable while it shows this item, so RecyclerView does
            // not hand it to another position.
            helper.setIsRecyclable(false);
            ImageView item_img_iv = helper.getView(R.id.item_img_iv);
            GlideTools.loadBorderRadiusImg(item_img_iv.getContext(), item.getCover_img(), item_img_iv);

            ImageView item_head_iv = helper.getView(R.id.item_head_iv);
            GlideTools.loadCircleImg(item_head_iv.getContext(), item.getAvatar(), item_head_iv);


            final ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
            // An empty or "0" flag shows the unselected icon; any other value shows the selected
            // one.
            if (TextUtils.isEmpty(item.getIsCollection()) || "0".equals(item.getIsCollection())) {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
            } else {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
            }

            shoucang_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than taken from the item captured at
                    // bind, so the lookup resolves to the row now shown. An empty flag means the
                    // state is unknown, and the tap is ignored.
                    if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                        return;
                    }
                    // The bean is kept because the position may change before the helper calls
                    // back. The callbacks find it again with indexOf and skip the refresh if it is
                    // gone.
                    final UserDetailMeiTuBean.DataBean bean = getData().get(helper.getAdapterPosition());
                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                        // Collects with type code 1 and an empty extra argument. On success the
                        // flag becomes "1", the count rises by one, and notifyItemChanged reruns
                        // convert.
                        ShouCangHelper.shoucang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                                bean.setIsCollection("1");
                                bean.setCollect_num(bean.getCollect_num() + 1);
                                int pos = getData().indexOf(bean);
                                if (pos >= 0) {
                                    notifyItemChanged(pos);
                                }
                            }

                            // A failure only shows the message; the bean and the icon keep their
                            // previous state.
                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);

                            }
                        });
                    } else {
                        ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                                bean.setIsCollection("0");
                                bean.setCollect_num(bean.getCollect_num() - 1);
                                int pos = getData().indexOf(bean);
                                if (pos >= 0) {
                                    notifyItemChanged(pos);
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
