/*
 * Shows the detail page of one gallery entry picked by the int "ID" intent extra. initVariable
 * reads the id, initView wires the toolbar, both RecyclerViews and the image banner, and initData
 * fetches the entry and fills the author header, banner, counters, comment preview and the row
 * list underneath. The fetched DataBean in data is the shared state: every tap handler reads it,
 * and the follow, collect and like handlers change it in place once their helper reports success,
 * then redraw only the views they touch. A PingLunEvent triggers a full reload, and share taps
 * open Share_DialogView, whose results are passed to the share SDK in onActivityResult.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.allpinglun.adapter.AllPingLunAdapter;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.adapter.ListAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean.NweMeiTuDetailsResponse;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 图片详情
 */
public class MeiTuDetailsActivity extends BaseActivity {


    /**
     * Entry id taken from the launching intent. It is sent as the "id" request parameter and is
     * the target of the page-level share, collect, like and comment actions, while list rows use
     * their own ids.
     */
    private int ID;
    /**
     * Last fetched entry. It is null before the first response, while a reload is running and
     * after a response without data, so every reader checks it first.
     */
    NweMeiTuDetailsResponse.DataBean data;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_fl)
    FrameLayout rightFl;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.item_guanzhu_tv)
    TextView itemGuanzhuTv;
    @BindView(R.id.flybanner)
    XBanner flybanner;
    @BindView(R.id.content_iv)
    ImageView contentIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.pinlun_iv)
    ImageView pinlun_iv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerview;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.more_pinglun_tv)
    TextView morePinglunTv;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.zan_iv)
    ImageView zanIv;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.dianzan_iv)
    ImageView dianzan_iv;
    @BindView(R.id.sc_iv)
    ImageView sc_iv;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @BindView(R.id.ll_pinlun)
    LinearLayout ll_pinlun;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;

    /**
     * Adapter for the rows below the entry, filled from data.getList(); its child click listener
     * reads each row's own uid, group id and id rather than the page's.
     */
    ListAdapter meiTuDeatailsAnLiAdapter;
    /**
     * Comment preview adapter, filled from data.getComment_list() on each successful load.
     */
    AllPingLunAdapter allPingLunAdapter;
    /**
     * Rebuilt on each successful load with one banner item per image, in response order, so banner
     * positions line up with data.getImgs() indices.
     */
    private List<SimpleBannerInfo> imgesUrl;
    List<Comment_list> comment_lists;
    /**
     * Built on the first page-level share tap and then reused; its callbacks read the data field
     * at click time, so after a reload they share the newly loaded entry.
     */
    Share_DialogView share_dialogView;

    private String TAG = MeiTuDetailsActivity.class.getSimpleName();

    /**
     * No presenter is used: this screen calls XHttp and the interaction helpers directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads top_ll below the status bar and uses dark status and navigation icons so they stay
        // visible on the white bars.
        ImmersionBar
                .with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    /**
     * Returning true opts this screen in to the event delivery that onEventBus relies on.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * Reloads the whole page on every PingLunEvent without looking inside it, so new comment
     * counts and the comment preview come from the server again.
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_meitudetails;
    }

    /**
     * Requires an extras bundle; a missing "ID" key reads as 0. initView passes ID to the comment
     * adapter, so this has to run first.
     */
    @Override
    public void initVariable() {
        ID = getIntent().getExtras().getInt("ID");
    }

    /**
     * Sets up views and listeners only; nothing here depends on data, which arrives later from
     * initData.
     */
    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base screen's own top bar is hidden because the toolbar set above takes its place
        // and finishes the screen on its navigation tap.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Built before any data exists; it stays empty until initData replaces its contents.
        allPingLunAdapter = new AllPingLunAdapter(0, ID);
        pinglunRv.setLayoutManager(new LinearLayoutManager(pinglunRv.getContext()));
        pinglunRv.setAdapter(allPingLunAdapter);


        meiTuDeatailsAnLiAdapter = new ListAdapter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(meiTuDeatailsAnLiAdapter);
        // Handles taps inside a row, acting on that row's item found by position in the adapter's
        // current data.
        meiTuDeatailsAnLiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.nickname_tv:
                    case R.id.head_iv:
                        bundle = new Bundle();
                        // The row's uid must parse as an int. The group id picks the profile
                        // screen: "1" user, "2" designer, "3" XianZhuangHouFu, "4"
                        // ShangPinYanXuan; any other value opens nothing.
                        bundle.putInt("ID", Integer.parseInt(meiTuDeatailsAnLiAdapter.getData().get(position).getUid()));
                        if (meiTuDeatailsAnLiAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(MeiTuDetailsActivity.this, UserDetailsActivity.class, bundle);
                        } else if (meiTuDeatailsAnLiAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(MeiTuDetailsActivity.this, DesignerDetailsActivity.class, bundle);
                        } else if (meiTuDeatailsAnLiAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(MeiTuDetailsActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (meiTuDeatailsAnLiAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(MeiTuDetailsActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                        }

                        break;
                    case R.id.ll_pinlun:
                        bundle = new Bundle();
                        // The comment screen takes its id as a String, so the row's id is
                        // converted with string concatenation.
                        bundle.putString("ID", "" + meiTuDeatailsAnLiAdapter.getData().get(position).getId());
                        Launcher.openActivity(MeiTuDetailsActivity.this, MeiTuPingLun.class, bundle);
                        break;
                    case R.id.iv_share:
                        // Each tap builds a dialog for the tapped row, so it shares that row's set;
                        // the page's own dialog in onViewClicked keeps sharing the page's set.
                        NweMeiTuDetailsResponse.DataBean.ListBean item = meiTuDeatailsAnLiAdapter.getData().get(position);
                        new Share_DialogView(MeiTuDetailsActivity.this, new Share_DialogView.onClickLister() {
                                @Override
                                public void onClick_wx() {
                                    if (item.getImgs().size() > 0)
                                        ShareHelper.shareWX(MeiTuDetailsActivity.this, ShareHelper.MEITU, item.getId(), item.getDesc(), item.getDesc(), item.getImgs().get(0).getPath()+"", item.getUser_nickname());
                                    else
                                        ShareHelper.shareWX(MeiTuDetailsActivity.this, ShareHelper.MEITU, item.getId(), item.getDesc(), item.getDesc(), "", item.getUser_nickname());
                                }

                                @Override
                                public void onClick_pengyouquan() {
                                    if (item.getImgs().size() > 0)
                                        ShareHelper.sharePengyouquan(MeiTuDetailsActivity.this, ShareHelper.MEITU, item.getId(), item.getDesc(), item.getDesc(), item.getImgs().get(0).getPath()+"", item.getUser_nickname());
                                    else
                                        ShareHelper.sharePengyouquan(MeiTuDetailsActivity.this, ShareHelper.MEITU, item.getId(), item.getDesc(), item.getDesc(), "", item.getUser_nickname());
                                }

                                @Override
                                public void onClick_wb() {
                                    if (item.getImgs().size() > 0)
                                        ShareHelper.shareWB(MeiTuDetailsActivity.this, ShareHelper.MEITU, item.getId(), item.getDesc(), item.getDesc(), item.getImgs().get(0).getPath()+"", item.getUser_nickname());
                                    else
                                        ShareHelper.shareWB(MeiTuDetailsActivity.this, ShareHelper.MEITU, item.getId(), item.getDesc(), item.getDesc(), "", item.getUser_nickname());
                                }

                                @Override
                                public void onClick_qq() {
                                    if (item.getImgs().size() > 0)
                                        ShareHelper.shareQQ(MeiTuDetailsActivity.this, ShareHelper.MEITU, item.getId(), item.getDesc(), item.getDesc(), item.getImgs().get(0).getPath()+"", item.getUser_nickname());
                                    else
                                        ShareHelper.shareQQ(MeiTuDetailsActivity.this, ShareHelper.MEITU, item.getId(), item.getDesc(), item.getDesc(), "", item.getUser_nickname());

                                }
                            }, true, true).show();
                        break;
                }
            }
        });

        // Opens the full-screen viewer with every image path of the entry, starting at the tapped
        // banner position.
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Ignores taps while data is null or the entry has no images, so the viewer never
                // gets an empty list.
                if (data == null || data.getImgs().size() == 0) return;
                List<String> list = new ArrayList<>();
                for (int x = 0; x < data.getImgs().size(); x++) {
                    list.add(data.getImgs().get(x).getPath());
                }
                LauncherUtils.toShowPic(MeiTuDetailsActivity.this, list, position);
            }
        });
        flybanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (data == null) return;
                // Positions are zero-based, so page 2 of an entry with img_num 5 shows "3 / 5".
                tv_image_num.setText((position + 1) + " / " + data.getImg_num());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears data, shows the loading view, then fetches the entry with the user's token when
     * someone is logged in; every view is filled in onSuccess.
     */
    @Override
    public void initData() {
        // Clearing first makes the tap handlers and banner listeners ignore input until the new
        // response arrives.
        data = null;
        showLoading();
        RequestParams params = new RequestParams("https://app.example/api/member/GalleryInfo");
        params.addParameter("id", ID);
        // logged before the token is added so it stays out of the log
        CL.e(TAG, "获取图片详情:" + params.toString());
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        XHttp.get(params, NweMeiTuDetailsResponse.class, new RequestCallBack<NweMeiTuDetailsResponse>() {
            @Override
            public void onSuccess(NweMeiTuDetailsResponse result) {
                // Stops if the screen is closing, so no views are touched after finish.
                if (isFinishing()) return;
                // Only status 1 fills the page; any other status leaves the views as they were and
                // data null.
                if (result.status == 1) {
                    data = result.getData();
                    // A response without data leaves data null, and the loading view is dismissed
                    // in onFinish.
                    if (data == null) return;
                    //用户
                    GlideTools.loadCircleImg(mContext, data.getAvatar(), headIv);
                    nickname_tv.setText("" + data.getUser_nickname());
                    // The flag is a string: "0" shows the not-followed text and any other value
                    // shows the followed text.
                    itemGuanzhuTv.setText(data.getIs_attention().equals("0") ? "未关注" : "已关注");

                    //banner轮播图
                    imgesUrl = new ArrayList<SimpleBannerInfo>();
                    // The loop variable is final so each anonymous banner item returns its own
                    // image path.
                    for (final NweMeiTuDetailsResponse.DataBean.ImgsBean mainIndexSlideBean : result.getData().getImgs()) {
                        SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                            @Override
                            public Object getXBannerUrl() {
                                return mainIndexSlideBean.getPath();
                            }
                        };
                        imgesUrl.add(simpleBannerInfo);
                    }
                    flybanner.setBannerData(imgesUrl);
                    // The counter starts at "1 / " because the banner opens on its first page; the
                    // total is the server's img_num, not the size of the image list.
                    tv_image_num.setText("1 / " + data.getImg_num());

                    flybanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // This local data is the banner item passed in, not the page's data
                            // field.
                            SimpleBannerInfo data = (SimpleBannerInfo) model;
                            ImageView imgView = (ImageView) view;
                            // FIT_CENTER shows the whole image inside the banner without cropping.
                            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            GlideTools.loadImg(MeiTuDetailsActivity.this, data.getXBannerUrl().toString(), imgView);
                        }
                    });

                    //内容


                    contentTv.setText(data.getDesc());
                    pinglunshuTv.setText("" + data.getComment_num());
                    // The comment count goes to two views, as do the collect and like counts
                    // below.
                    tv_pinlun.setText("" + data.getComment_num());
                    shoucangshuTv.setText("" + data.getCollect_num());
                    tv_shoucang.setText("" + data.getCollect_num());
                    // A collect flag of "0" picks the plain icon and any other value picks the
                    // selected one; the collect tap handlers use the same test.
                    if (data.getIs_collect().equals("0")) {
                        sc_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
                        CL.e(TAG, "更改未收藏背景");
                    } else {
                        CL.e(TAG, "更改收藏背景");
                        sc_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
                    }
                    zanshuTv.setText("" + data.getUp_num());
                    tv_zan.setText("" + data.getUp_num());
                    if (data.getIs_up().equals("0")) {
                        CL.e(TAG, "更改未赞背景");
                        dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
                    } else {
                        CL.e(TAG, "更改点赞背景");
                        dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
                    }

                    comment_lists = data.getComment_list();
                    // With no comments the empty hint is shown and the list hidden; otherwise the
                    // adapter gets the new list and the hint is hidden.
                    if (RuleUtils.isEmptyList(comment_lists)) {
                        zanwupinglunTv.setVisibility(View.VISIBLE);
                        pinglunRv.setVisibility(View.GONE);
                    } else {
                        allPingLunAdapter.replaceData(comment_lists);
                        zanwupinglunTv.setVisibility(View.GONE);
                        pinglunRv.setVisibility(View.VISIBLE);
                    }

                    if (RuleUtils.isEmptyList(data.getList())) {
                        // Passing a fresh empty list clears rows left over from an earlier load
                        // instead of keeping them.
                        meiTuDeatailsAnLiAdapter.replaceData(new ArrayList<>());
                    } else {
                        meiTuDeatailsAnLiAdapter.replaceData(data.getList());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Errors are shown as a toast; the "" prefix turns a null message into the text
                // "null" rather than failing.
                if (isFinishing()) return;
                showMsg("" + errorInfo);
            }

            @Override
            public void onFinish() {
                // The loading view is dismissed here, so it goes away after success, a non-1
                // status or an error alike.
                if (isFinishing()) return;
                dismissLoading();
            }
        }, "https://app.example/api/member/GalleryInfo");
    }


    /**
     * Shows a short toast; the tap handlers use it for the helper's success and failure text.
     */
    private void showMsg(String s) {
        ToastUtil.showMessage(this, s);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * Left empty: failures of the page request are handled by the XHttp callback in initData.
     */
    @Override
    public void onError(Object tag, String errorMsg) {

    }


    /**
     * Page-level taps on the author header and the "more comments" link.
     */
    @OnClick({R.id.content_iv, R.id.head_iv,
            R.id.more_pinglun_tv, R.id.nickname_tv})
    public void onclick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.nickname_tv:
            case R.id.head_iv:
                // Author taps are ignored until an entry has loaded, because the target comes from
                // data.
                if (data == null) break;
                bundle = new Bundle();
                // Uses the same group id mapping as the row listener, here on the page author's
                // uid and group.
                bundle.putInt("ID", Integer.parseInt(data.getUid()));
                if (data.getGroup_id().equals("1")) {
                    Launcher.openActivity(this, UserDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("2")) {
                    Launcher.openActivity(this, DesignerDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("3")) {
                    Launcher.openActivity(this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("4")) {
                    Launcher.openActivity(this, ShangPinYanXuanDetailsActivity.class, bundle);
                }
                break;
            case R.id.more_pinglun_tv:
                // Opens the full comment list for this entry by its int id.
                LauncherUtils.toPingLun(this, ID, 0);
                break;
        }
    }

    /**
     * These fields are bound by ButterKnife like the ones above; their place in the class does not
     * change when they are bound.
     */
    @BindView(R.id.zanshu_tv)
    TextView zanshuTv;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;

    /**
     * Page-level share, follow, collect, like and comment taps; each acts on data and ID.
     */
    @OnClick({R.id.item_guanzhu_tv, R.id.right_fl, R.id.iv_share, R.id.ll_zan, R.id.ll_shoucang, R.id.ll_pinlun})
    public void onViewClicked(View view) {
        // All actions need a loaded entry, so taps during a load or after a failed load do
        // nothing.
        if (data == null) return;

        switch (view.getId()) {
            case R.id.right_fl:
            case R.id.iv_share:
                // The dialog is made once and shown again on later taps.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(MeiTuDetailsActivity.this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            // With no images an empty image path is shared; otherwise the first
                            // image is used.
                            if (data.getImgs().size() > 0)
                                ShareHelper.shareWX(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc(), data.getDesc(), data.getImgs().get(0).getPath()+"", data.getUser_nickname());
                            else
                                ShareHelper.shareWX(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc(), data.getDesc(), "", data.getUser_nickname());
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            if (data.getImgs().size() > 0)
                                ShareHelper.sharePengyouquan(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc(), data.getDesc(), data.getImgs().get(0).getPath()+"", data.getUser_nickname());
                            else
                                ShareHelper.sharePengyouquan(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc(), data.getDesc(), "", data.getUser_nickname());
                        }

                        @Override
                        public void onClick_wb() {
                            if (data.getImgs().size() > 0)
                                ShareHelper.shareWB(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc(), data.getDesc(), data.getImgs().get(0).getPath()+"", data.getUser_nickname());
                            else
                                ShareHelper.shareWB(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc(), data.getDesc(), "", data.getUser_nickname());
                        }

                        @Override
                        public void onClick_qq() {
                            if (data.getImgs().size() > 0)
                                ShareHelper.shareQQ(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc(), data.getDesc(), data.getImgs().get(0).getPath()+"", data.getUser_nickname());
                            else
                                ShareHelper.shareQQ(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc(), data.getDesc(), "", data.getUser_nickname());

                        }
                    }, true, true);
                }
                share_dialogView.show();
                break;
            case R.id.item_guanzhu_tv:
                // The current follow flag decides between following and unfollowing; data and the
                // label change only when the helper reports success.
                if (data.getIs_attention().equals("0")) {
                    // The author's uid must parse as an int here too.
                    GuanZhuHelper.guanZhuSheJiShi(this, Integer.valueOf(data.getUid()), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            data.setIs_attention("1");
                            itemGuanzhuTv.setText("已关注");
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });

                } else {
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(this, Integer.valueOf(data.getUid()), "1", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            data.setIs_attention("0");
                            itemGuanzhuTv.setText("关注");
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });

                }
                break;
            case R.id.ll_shoucang:
                // The collect flag decides between collecting and uncollecting; data changes only
                // after the helper reports success.
                if (data.getIs_collect().equals("0")) {
                    ShouCangHelper.shoucang(this, 1, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            data.setIs_collect("1");
                            // On success the count moves by one, for example 5 becomes 6, and only
                            // tv_shoucang and sc_iv are redrawn from the updated values.
                            data.setCollect_num(data.getCollect_num() + 1);
                            tv_shoucang.setText("" + data.getCollect_num());
                            if (data.getIs_collect().equals("0")) {
                                sc_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
                                CL.e(TAG, "更改未收藏背景");
                            } else {
                                CL.e(TAG, "更改收藏背景");
                                sc_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
                            }
                            // Other screens are told this entry is now collected; the uncollect
                            // branch posts false for the same ID.
                            ShouCangEvent shouCangEvent = new ShouCangEvent(ID, true);
                            EventBus.getDefault().post(shouCangEvent);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                } else {
                    ShouCangHelper.quxiaoShouCang(this, 1, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            data.setIs_collect("0");
                            // Undoing the collect lowers the count by one, for example 6 becomes
                            // 5.
                            data.setCollect_num(data.getCollect_num() - 1);
                            tv_shoucang.setText("" + data.getCollect_num());
                            if (data.getIs_collect().equals("0")) {
                                sc_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
                                CL.e(TAG, "更改未收藏背景");
                            } else {
                                CL.e(TAG, "更改收藏背景");
                                sc_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
                            }
                            ShouCangEvent shouCangEvent = new ShouCangEvent(ID, false);
                            EventBus.getDefault().post(shouCangEvent);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                }
                break;
            case R.id.ll_zan:
                // Same pattern for likes: the flag picks like or unlike, and data changes only on
                // success.
                if (data.getIs_up().equals("0")) {
                    ZanHelper.zan(this, 1, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            data.setIs_up("1");
                            // A successful like adds one, for example 12 becomes 13, and redraws
                            // only tv_zan and dianzan_iv.
                            data.setUp_num(data.getUp_num() + 1);
                            tv_zan.setText("" + data.getUp_num());
                            if (data.getIs_up().equals("0")) {
                                CL.e(TAG, "更改未赞背景");
                                dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
                            } else {
                                CL.e(TAG, "更改点赞背景");
                                dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                } else {
                    ZanHelper.quxiaoZan(this, 1, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            data.setIs_up("0");
                            // A successful unlike takes one away, for example 13 becomes 12.
                            data.setUp_num(data.getUp_num() - 1);
                            tv_zan.setText("" + data.getUp_num());
                            if (data.getIs_up().equals("0")) {
                                CL.e(TAG, "更改未赞背景");
                                dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
                            } else {
                                CL.e(TAG, "更改点赞背景");
                                dianzan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                }
                break;
            case R.id.ll_pinlun:
                Bundle bundle2 = new Bundle();
                // The comment screen takes its id as a String, so ID is converted by
                // concatenation.
                bundle2.putString("ID", "" + ID);
                Launcher.openActivity(this, MeiTuPingLun.class, bundle2);
                break;
        }
    }

    /**
     * Forwards every activity result to the share SDK so a share started from either dialog can
     * report its outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
