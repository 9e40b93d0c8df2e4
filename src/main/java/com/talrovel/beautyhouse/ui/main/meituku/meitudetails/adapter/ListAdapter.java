/*
 * Binds one row per picture post: the poster's avatar, name and follow state, a swipeable image
 * banner with a page counter, the description, and the comment, collect and like counts and icons.
 * Each bind also sets listeners for follow, collect and like. Their success callbacks change the
 * row's bean and call notifyItemChanged, so convert runs again and redraws from the new values.
 * Failures only show the returned message. Share, comment, avatar and nickname taps are only
 * registered as child clicks through addOnClickListener; their handling lives with whoever sets
 * the adapter's child click listener.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean.NweMeiTuDetailsResponse;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseQuickAdapter<NweMeiTuDetailsResponse.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Log tag, built from the simple name of the ListAdapter class in the meituku adapter package.
     */
    private String TAG = com.talrovel.beautyhouse.ui.main.meituku.adapter.ListAdapter.class.getSimpleName();
    /**
     * Both fields hold the banner and image list of the most recently bound row, since every
     * convert call overwrites them.
     */
    private XBanner flybanner;
    private List<SimpleBannerInfo> imgesUrl;

    /**
     * The context is kept for toasts and launches. The unfollow path casts it to Activity, so
     * callers must pass an Activity.
     */
    public ListAdapter(Context context) {
        super(R.layout.item_meituku_detail);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, NweMeiTuDetailsResponse.DataBean.ListBean item) {

        CL.e(TAG, "在这里赋值");
        ImageView head_iv = (ImageView) helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);
        helper.setText(R.id.nickname_tv, item.getUser_nickname());
        // A missing or "0" attention state shows the not-followed text, and any other value shows
        // followed.
        if (TextUtils.isEmpty(item.getIs_attention()) || "0".equals(item.getIs_attention())) {
            helper.setText(R.id.item_guanzhu_tv, "未关注");
        } else {
            helper.setText(R.id.item_guanzhu_tv, "已关注");
        }
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.ll_pinlun);
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.nickname_tv);
        // A plain listener is set on each bind, replacing the previous one, so a recycled view
        // acts only for its current row.
        helper.getView(R.id.item_guanzhu_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read from the data at the holder's current position rather than from
                // the bound item. With an empty state the tap does nothing, which differs from
                // collect, where empty counts as not collected.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_attention())) {
                    return;
                }
                // The bean is captured now so the callbacks update this object. indexOf finds its
                // position when the reply arrives and returns -1 if it has been removed, in which
                // case no refresh is made.
                final NweMeiTuDetailsResponse.DataBean.ListBean bean = getData().get(helper.getAdapterPosition());
                // "0" sends a follow request and anything else sends an unfollow request. On
                // success the flag flips and the row rebinds with the new label.
                if (getData().get(helper.getAdapterPosition()).getIs_attention().equals("0")) {
                    GuanZhuHelper.guanZhuSheJiShi(context, Integer.valueOf(getData().get(helper.getAdapterPosition()).getUid()), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(context, toastStr);
                            bean.setIs_attention("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(context, faildStr);
                        }
                    });
                } else {
                    // This call needs an Activity, so the stored context is cast here.
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi((Activity) context, Integer.valueOf(getData().get(helper.getAdapterPosition()).getUid()), "1", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(context, toastStr);
                            bean.setIs_attention("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(context, faildStr);
                        }
                    });
                }
            }
        });
        flybanner = helper.getView(R.id.flybanner);
        // A tap on any banner page gathers every image path of this item in order and opens the
        // picture viewer at the tapped index. With no images nothing opens.
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (item.getImgs() != null && item.getImgs().size() != 0) {
                    List<String> list = new ArrayList<>();
                    for (int x = 0; x < item.getImgs().size(); x++) {
                        list.add(item.getImgs().get(x).getPath());
                    }
                    LauncherUtils.toShowPic(context, list, position);
                }
            }
        });
        flybanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so the second of five pages shows "2 / 5". The total
                // comes from img_num, not from the size of the image list.
                helper.setText(R.id.tv_image_num, position + 1 + " / " + item.getImg_num());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imgesUrl = new ArrayList<SimpleBannerInfo>();
        // A null image list is swapped for an empty one, so the loop and setBannerData still run
        // and the banner gets no pages.
        for (final NweMeiTuDetailsResponse.DataBean.ListBean.ImgsBeanX mainIndexSlideBean : item.getImgs() == null ? new ArrayList<NweMeiTuDetailsResponse.DataBean.ListBean.ImgsBeanX>() : item.getImgs()) {
            // Each wrapper returns its image path as the banner URL. loadBanner below reads it
            // back through getXBannerUrl.
            SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return mainIndexSlideBean.getPath();
                }
            };
            imgesUrl.add(simpleBannerInfo);
        }
        flybanner.setBannerData(imgesUrl);
        // The counter is reset to the first page on each bind, and the page listener above keeps
        // it current after that.
        helper.setText(R.id.tv_image_num, "1 / " + item.getImg_num());
        flybanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast holds because the data passed to setBannerData above is made only of
                // SimpleBannerInfo objects.
                SimpleBannerInfo bannerInfo = (SimpleBannerInfo) model;
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideTools.loadImg(context, bannerInfo.getXBannerUrl().toString(), imageView);
            }
        });

        helper.setText(R.id.content_tv, item.getDesc());

        // The counts are turned into strings because BaseViewHolder's setText overload for an int
        // treats it as a string resource id.
        helper.setText(R.id.tv_pinlun, item.getComment_num() + "");
        helper.setText(R.id.tv_shoucang, item.getCollect_num() + "");
        helper.setText(R.id.tv_zan, item.getUp_num() + "");


        //点击收藏
        final ImageView shoucang_iv = (ImageView) helper.getView(R.id.sc_iv);
        // An empty or "0" collect state shows the plain icon, and any other value shows the
        // selected one.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }
        shoucang_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty state shows the unselected icon, so a tap on it collects.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect()) || "0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    // A request is sent with type 1 and the id of the row at the current position.
                    // The callbacks then update the item captured at bind time.
                    ShouCangHelper.shoucang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            // The row tapped is updated, wherever it is when the answer comes.
                            item.setIs_collect("1");
                            // The count is changed locally with no reload. A count of 4 becomes 5,
                            // and the rebind shows the new count and the selected icon.
                            item.setCollect_num(item.getCollect_num() + 1);
                            if (getData().indexOf(item) >= 0) {
                                notifyItemChanged(getData().indexOf(item));
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), faildStr);
                        }
                    });
                } else {
                    // Any state other than empty or "0" sends an un-collect request.
                    ShouCangHelper.quxiaoShouCang(shoucang_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(shoucang_iv.getContext(), toastStr);
                            item.setIs_collect("0");
                            // The count is decremented locally to match, so 5 becomes 4 on
                            // success.
                            item.setCollect_num(item.getCollect_num() - 1);
                            if (getData().indexOf(item) >= 0) {
                                notifyItemChanged(getData().indexOf(item));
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

        //点击点赞

        final ImageView dianzan_iv = (ImageView) helper.getView(R.id.dianzan_iv);
        // Like icon: empty or "0" shows plain, otherwise selected.
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())) {
            dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }
        dianzan_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike collect, an empty like state does nothing on tap.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    return;
                }
                // The bean is captured so the async result changes this object, and it is found
                // again by indexOf before refreshing.
                final NweMeiTuDetailsResponse.DataBean.ListBean bean = getData().get(helper.getAdapterPosition());
                // "0" sends a like request with type 1, and any other value sends an unlike
                // request. Success flips is_up and moves up_num by one.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    ZanHelper.zan(dianzan_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(dianzan_iv.getContext(), toastStr);
                            bean.setIs_up("1");
                            // The count rises by one locally. notifyItemChanged then rebinds the
                            // row with the new count and the selected icon.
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
                    ZanHelper.quxiaoZan(dianzan_iv.getContext(), 1, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(dianzan_iv.getContext(), toastStr);
                            bean.setIs_up("0");
                            // On a successful unlike the count drops by one before the rebind.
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
