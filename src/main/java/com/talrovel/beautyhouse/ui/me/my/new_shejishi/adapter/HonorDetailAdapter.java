/*
 * Binds the honor detail row: author, an image banner with a page counter, the description, and
 * comment, collect and like counts with toggles for collect and like. The banner gets one
 * SimpleBannerInfo per image path, drawn by a loader that fits each image, and tapping a page
 * opens the image viewer over all paths. Collect and like taps read the record at the holder's
 * current position when clicked, send the request with type code 11 or 10, and only on success
 * change that record's flag and count and rebind its row. Share, comment, avatar and nickname taps
 * are left to the host's child-click listener.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.ListAdapter;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.HonorDetailResponse;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HonorDetailAdapter extends BaseQuickAdapter<HonorDetailResponse.DataBean, BaseViewHolder> {
    private String TAG = ListAdapter.class.getSimpleName();
    /**
     * Holds the banner of the most recently bound row; each convert overwrites it.
     */
    private XBanner flybanner;
    /**
     * Rebuilt on every bind from the item's images and then handed to the banner.
     */
    private List<SimpleBannerInfo> imgesUrl;
    private Context context;

    /**
     * The stored context is used to launch the image viewer and to load banner images.
     */
    public HonorDetailAdapter(Context context) {
        super(R.layout.item_honor_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HonorDetailResponse.DataBean item) {
        CL.e(TAG, "在这里赋值");

        ImageView head_iv = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);
        helper.setText(R.id.nickname_tv, item.getUser_nickname());
        // Registered as child clicks only; the host listener handles share, comment entry, avatar
        // and nickname taps.
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.ll_pinlun);
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.nickname_tv);

        flybanner = helper.getView(R.id.flybanner);
        // Set on every bind so it closes over this item; position is the banner's page index,
        // which lines up with the path list because both follow the order of getImgs.
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                if (item.getImgs() == null || item.getImgs().size() == 0)
                    return;

                // Paths are collected in list order so that page index and list index name the
                // same image.
                List<String> list = new ArrayList<>();
                for (int x = 0; x < item.getImgs().size(); x++) {
                    list.add(item.getImgs().get(x).getPath());
                }
                LauncherUtils.toShowPic(context, list, position);
            }
        });
        flybanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page 0 shows "1 / n". n comes from img_num, not from the
                // size of the image list. Bind sets "1 / n" before any page change.
                helper.setText(R.id.tv_image_num, position + 1 + " / " + item.getImg_num());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // One SimpleBannerInfo per image, in order; getXBannerUrl returns that image's path, which
        // the loader below turns into a string.
        imgesUrl = new ArrayList<>();
        for (HonorDetailResponse.DataBean.ImgsBean mainIndexSlideBean : item.getImgs()) {
            SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return mainIndexSlideBean.getPath();
                }
            };
            imgesUrl.add(simpleBannerInfo);
        }
        flybanner.setBannerData(imgesUrl);
        helper.setText(R.id.tv_image_num, "1 / " + item.getImg_num());
        // Each page's model is one of the SimpleBannerInfo objects passed to setBannerData, so the
        // cast holds; FIT_CENTER keeps the whole image visible inside the page.
        flybanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleBannerInfo simpleBannerInfo = (SimpleBannerInfo) model;
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideTools.loadImg(context, simpleBannerInfo.getXBannerUrl().toString(), imageView);

            }
        });

        helper.setText(R.id.content_tv, item.getDescribe());
        // Counts are appended to an empty string so the view shows them as text.
        helper.setText(R.id.tv_pinlun, item.getComment_num() + "");
        helper.setText(R.id.tv_shoucang, item.getCollect_num() + "");
        helper.setText(R.id.tv_zan, item.getUp_num() + "");

        ImageView shoucang_iv = helper.getView(R.id.sc_iv);
        // Empty or "0" is_collect shows the plain icon and any other value the selected one,
        // matching the branches of the click handler below.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否能点击收藏
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect()))
                    return;
                // The record is captured before the request so the callback updates that same
                // object; indexOf then finds where it sits now, and a record removed in the
                // meantime is updated but not redrawn.
                final HonorDetailResponse.DataBean bean = getData().get(helper.getAdapterPosition());
                // An empty flag was already ignored above; "0" sends a collect and any other value
                // a cancel.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    //收藏
                    // 荣誉详情类型为11
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 11,
                            getData().get(helper.getAdapterPosition()).getId(),
                            "",
                            new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                                    // Flag and count change locally only on success;
                                    // notifyItemChanged reruns convert, which redraws the icon and
                                    // the count from the record.
                                    bean.setIs_collect("1");
                                    bean.setCollect_num(bean.getCollect_num() + 1);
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
                } else {
                    //取消收藏
                    // 荣誉详情类型为 11
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 11,
                            getData().get(helper.getAdapterPosition()).getId(),
                            "",
                            new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                                    // Reverse of the collect branch: the flag goes back to "0" and
                                    // the count down by one.
                                    bean.setIs_collect("0");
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

        ImageView dianzan_iv = helper.getView(R.id.dianzan_iv);
        // Same rule as the collect icon: empty or "0" shows unliked, anything else liked.
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())) {
            dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        dianzan_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否能点击赞
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up()))
                    return;
                // Same pattern as collect: the record is captured, type code 10 is sent, and local
                // state changes only on success.
                final HonorDetailResponse.DataBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    //发送赞
                    ZanHelper.zan(dianzan_iv.getContext(), 10, getData().get(helper.getAdapterPosition()).getId(),
                            new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(dianzan_iv.getContext(), toastStr);
                                    // Like success sets the flag to "1", adds one to the count and
                                    // rebinds the row if it is still listed.
                                    bean.setIs_up("1");
                                    bean.setUp_num(bean.getUp_num() + 1);
                                    int pos = getData().indexOf(bean);
                                    if (pos >= 0) {
                                        notifyItemChanged(pos);
                                    }
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(dianzan_iv.getContext(), faildStr);
                                }
                            });
                } else {
                    //取消赞
                    ZanHelper.quxiaoZan(dianzan_iv.getContext(), 10, getData().get(helper.getAdapterPosition()).getId(),
                            new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(dianzan_iv.getContext(), toastStr);
                                    // Unlike success sets the flag to "0" and subtracts one from
                                    // the count.
                                    bean.setIs_up("0");
                                    bean.setUp_num(bean.getUp_num() - 1);
                                    int pos = getData().indexOf(bean);
                                    if (pos >= 0) {
                                        notifyItemChanged(pos);
                                    }
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(dianzan_iv.getContext(), faildStr);
                                }
                            });
                }
            }
        });
    }
}
