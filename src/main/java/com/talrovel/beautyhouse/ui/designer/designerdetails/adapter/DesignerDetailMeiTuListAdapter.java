/*
 * Binds gallery items into item_meitulist rows showing nickname, collect count and title. Each
 * cover is sized to a fixed column width and a height scaled from the item's v_width and v_height,
 * and it is loaded at that size. A collect icon reflects isCollection and toggles it on click
 * through ShouCangHelper.shoucang or quxiaoShouCang, with type 1 and the item id. On success the
 * bean's flag and count are updated locally and that row is redrawn, with no reload of the list.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsMeiTuResponse;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

public class DesignerDetailMeiTuListAdapter extends BaseQuickAdapter<DesignerDetailsMeiTuResponse.DataBean,BaseViewHolder> {

    private String TAG = DesignerDetailMeiTuListAdapter.class.getSimpleName();

    /**
     * Column width in pixels is the screen width minus three 10dp gaps, halved. For example, a
     * 1080px screen where dip2px(10) returns 30 gives (1080-90)/2 = 495.
     */
    private int width = (Resources.getSystem().getDisplayMetrics().widthPixels - GlideTools.dip2px(10) * 3) / 2;
    /**
     * Screen height is only used in the log line inside convert.
     */
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;


    public DesignerDetailMeiTuListAdapter() {
        super(R.layout.item_meitulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerDetailsMeiTuResponse.DataBean item) {

        CL.e(TAG,"在这里赋值");
        helper.setText(R.id.item_nickname_tv,item.getUser_nickname())
                .setText(R.id.item_collect_num_tv,item.getCollect_num() == 0 ? "0" : ""+item.getCollect_num())
                .setText(R.id.item_title_tv,""+item.getTitle())
        ;

        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        ViewGroup.LayoutParams params = item_img_iv.getLayoutParams();
        String v_width = item.getV_width();
        String v_height = item.getV_height();
        // If either source dimension is missing, the cover falls back to a square of the column
        // width.
        if (TextUtils.isEmpty(v_width) || TextUtils.isEmpty(v_height)){
            params.height = width;
            params.width = width;
        }else{
            // The height keeps the source aspect ratio as width / v_width * v_height, truncated to
            // int. For example, 495 / 1080 * 1440 = 660. A v_width of 0 falls back to width, and a
            // non-numeric string makes parseFloat throw NumberFormatException.
            int _height = Float.parseFloat(v_width) != 0 ? (int) (Float.parseFloat(String.valueOf(width)) / Float.parseFloat(v_width) * Float.parseFloat(v_height)) : width;
            params.height = _height;
            params.width = width;
            CL.e(TAG, "宽:" + width + "，高:" + height+",_height:"+_height+"v_width="+v_width+"v_height="+v_height+"bom_height=");
        }
        item_img_iv.setLayoutParams(params);
        // The computed size is passed on so the image loads at the same size as the view.
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(),item.getCover_img(),item_img_iv,params.width,params.height);

        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(),item.getAvatar(),item_head_iv);


        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);

        // An empty or "0" isCollection shows the un-collected icon; any other value shows the
        // selected icon.
        if (TextUtils.isEmpty(item.getIsCollection()) || "0".equals(item.getIsCollection())){
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }else{
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }

        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the item at the holder's adapter position when the click
                // happens, not the item bound here. An empty isCollection ignores the click
                // entirely, while the display check above treats it as not collected.
                if (!TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())){

                    if ("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())){

                        // clickBean is captured as final so the asynchronous callback updates this
                        // exact bean even if the list changes before it returns.
                        final DesignerDetailsMeiTuResponse.DataBean clickBean = getData().get(helper.getAdapterPosition());
                        ShouCangHelper.shoucang(shoucang_iv.getContext(), 1, clickBean.getId(), "",new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {

                                ToastUtil.showMessage(shoucang_iv.getContext(),toastStr);
                                clickBean.setIsCollection("1");
                                clickBean.setCollect_num(clickBean.getCollect_num()+1);

                                // The position is looked up again after the request returns, since
                                // rows may have moved; if the bean is gone, indexOf gives -1 and
                                // no row is refreshed. Header count is added because
                                // notifyItemChanged takes adapter positions, which include
                                // headers.
                                int pos = getData().indexOf(clickBean);
                                if (pos >= 0) {
                                    notifyItemChanged(pos + getHeaderLayoutCount());
                                }

                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                // On failure only the message is shown; the flag and count stay
                                // unchanged.
                                ToastUtil.showMessage(shoucang_iv.getContext(),faildStr);

                            }
                        });

                    }else{

                        final DesignerDetailsMeiTuResponse.DataBean clickBean = getData().get(helper.getAdapterPosition());
                        ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 1, clickBean.getId(), "",new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {

                                ToastUtil.showMessage(shoucang_iv.getContext(),toastStr);
                                // Un-collecting mirrors the collect path: the flag goes back to
                                // "0" and the count drops by one.
                                clickBean.setIsCollection("0");
                                clickBean.setCollect_num(clickBean.getCollect_num() - 1);

                                int pos = getData().indexOf(clickBean);
                                if (pos >= 0) {
                                    notifyItemChanged(pos + getHeaderLayoutCount());
                                }
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                ToastUtil.showMessage(shoucang_iv.getContext(),faildStr);

                            }
                        });
                    }

                }

            }
        });


    }
}
