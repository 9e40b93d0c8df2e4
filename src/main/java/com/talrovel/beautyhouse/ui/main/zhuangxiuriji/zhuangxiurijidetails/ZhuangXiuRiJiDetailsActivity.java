/*
 * Shows one record, identified by the int extra "ID". The screen has a header, a paged comment
 * list whose items carry media and toggles, a second list loaded by its own request, and a
 * two-page ViewPager whose fragments share one "id" argument. initView wires the widgets,
 * listeners and fragments, and initData then calls getInfo. getInfo stores its result in
 * zhuangXiuRiJiDetailsData, and every bound click in onViewClicked depends on it. Follow, collect
 * and up toggles go through helper classes, change the stored flags and counts only after the
 * server accepts, and post EventBus events carrying ID. A PingLunEvent reloads the header.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.JiZhangBenEvent;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.event.ReadEvent;
import com.talrovel.beautyhouse.event.RiJiPaiXuEvent;
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.event.ZanEvent;
import com.talrovel.beautyhouse.event.ZhuangXiuRiJiGuanZhuEvent;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.allpinglun.adapter.AllPingLunAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.JiZhangBenAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.ZhuangXiuRiJiCommentAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.NewZhuangxiurijiCommentResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.NewZhuangxiurijiDetailsResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsJZBResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.fragment.ZhuangxiuRiJiDetailCommentFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.fragment.ZhuangxiuRiJiDetailJIZhangBenFragment;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.utils.ScrollCalculatorHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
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

public class ZhuangXiuRiJiDetailsActivity extends BaseActivity {
    private String TAG = ZhuangXiuRiJiDetailsActivity.class.getSimpleName();
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.riji_fl)
    FrameLayout rijiFl;
    @BindView(R.id.jizhangben_fl)
    FrameLayout jizhangbenFl;
    @BindView(R.id.tv_zxrz)
    TextView tv_zxrz;
    @BindView(R.id.tv_jzb)
    TextView tv_jzb;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    @BindView(R.id.riji_rv)
    RecyclerView rijiRv;
    @BindView(R.id.riji_content_ll)
    LinearLayout riji_content_ll;
    @BindView(R.id.jizhangben_rv)
    RecyclerView jizhangbenRv;
    @BindView(R.id.jizhangben_content_fl)
    FrameLayout jizhangbenContentFl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Record id read from the "ID" extra in initVariable. It is sent as the "id" parameter of
     * every request and passed to the fragments, helpers and posted events. It stays 0 when the
     * intent has no extras, because initVariable then skips assignment. Bundle.getInt also returns
     * 0 when the key is absent, so in both cases 0 is sent to the server as the id.
     */
    private int ID;
    /**
     * Header data from the last successful getInfo. It is null until then, and onViewClicked
     * ignores every click while it is null. The toggle callbacks change its flags and counts in
     * place, so the next click reads the state the server just accepted.
     */
    NewZhuangxiurijiDetailsResponse.DataBean zhuangXiuRiJiDetailsData;

    /**
     * Tracks whether the first option of the bottom dialog is selected. Only that option flips it.
     * The other two options reset it to false, so the next tap on the first option selects it
     * again instead of clearing it.
     */
    private boolean isZZ = false;
    //top
    @BindView(R.id.iv_top_share)
    ImageView iv_top_share;
    //等级
    @BindView(R.id.type_iv)
    TextView type_iv;
    //城市
    @BindView(R.id.tv_city)
    TextView tv_city;
    //    施工方
    @BindView(R.id.tv_sgf)
    TextView tv_sgf;
    //    房型
    @BindView(R.id.top_pinglunshu_tv)
    TextView topPingLunshuTv;
    //    风格
    @BindView(R.id.dianzan_tv)
    TextView dianzanTv;
    //    装修类型
    @BindView(R.id.guanzhushu_tv)
    TextView guanzhushuTv;
    //    设计师名称
    @BindView(R.id.yuedushu_tv)
    TextView yuedushuTv;

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.chengbao_tv)
    TextView chengbaoTv;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.mianji_tv)
    TextView mianjiTv;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.redushu_tv)
    TextView redushuTv;
    @BindView(R.id.redu_tv)
    TextView reduTv;
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.zan_iv)
    ImageView zanIv;
    @BindView(R.id.zanshu_tv)
    TextView zanshuTv;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;

    /**
     * Holds the two pager fragments in page order. Index 0 is the first tab and index 1 the
     * second, which must match the two cases in onPageSelected and the setCurrentItem calls in
     * onViewClicked.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;
    private ZhuangxiuRiJiDetailCommentFragment zhuangxiuRiJiDetailCommentFragment;
    private ZhuangxiuRiJiDetailJIZhangBenFragment zhuangxiuRiJiDetailJIZhangBenFragment;

    View notDataView;
    LinearLayoutManager linearLayoutManager;
    /**
     * Comment page number, starting at 1. Refresh resets it to 1. Load more increments it before
     * the request and decrements it when the request fails or returns a status other than 1, so a
     * failed load leaves it unchanged. Example: at page 2, a failed load more goes 2 to 3 and back
     * to 2, and the next attempt asks for page 3 again.
     */
    int page = 1;
    /**
     * Number of comments requested per page, sent as "pagesize" with the page number.
     */
    int pagesize = 20;
    private ZhuangXiuRiJiCommentAdapter zhuangXiuRiJiCommentAdapter;


    JiZhangBenAdapter jiZhangBenAdapter;
    View jizhangbenNotDataView;

    AllPingLunAdapter allPingLunAdapter;
    /**
     * Built in initView before the comment list's scroll listener is attached, because that
     * listener calls it on every scroll callback without a null check.
     */
    ScrollCalculatorHelper scrollCalculatorHelper;

    private BottomDialogView bottomDialogView;
    Share_DialogView share_dialogView;

    /**
     * No presenter is created. Every request on this screen goes straight through XHttp from this
     * class, and the results are bound to views in the callbacks.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiurijidetails02;
    }

    //沉浸式
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColorInt(Color.WHITE)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Null events return before any type check, after the base class has already received the
        // event.
        if (event == null) {
            return;
        }
        // A PingLunEvent re-runs initData. That reloads only the header through getInfo and so
        // refreshes counts such as comment_num. The comment list itself is not requested again
        // here.
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ID = bundle.getInt("ID");
        }
    }

    @Override
    public void initView() {
        // The toolbar takes over as the action bar, and the base class top bar is hidden. The
        // toolbar's navigation icon finishes the screen, the same as onBackPressed does.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置视频播放
        int playTop = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, 200);
        int playBottom = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, 200);
        // playTop and playBottom bound a strip 200 dp above and below the screen's vertical
        // centre, in pixels. Example: on a 1920 px tall screen where 200 dp converts to 600 px,
        // the centre is 1920 / 2 = 960, so playTop is 360 and playBottom is 1560. The helper
        // receives this band together with the id of the player view inside the list items.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTop, playBottom);

        //日记评论
        linearLayoutManager = new LinearLayoutManager(this);
        // The layout manager is kept in a field because the scroll listener below reads the first
        // and last visible positions from it. A different manager on the list would desynchronise
        // those reads.
        rijiRv.setLayoutManager(linearLayoutManager);
        zhuangXiuRiJiCommentAdapter = new ZhuangXiuRiJiCommentAdapter(this);
        rijiRv.setAdapter(zhuangXiuRiJiCommentAdapter);
        rijiRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Positions from the most recent onScrolled call, stored on the listener instance.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state changes, such as the list coming to rest, go to the helper
                // unchanged along with the list.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // The third argument is the difference between the last and first visible
                // positions. For example, with positions 3 to 7 on screen it is 7 - 3 = 4.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem
                        , lastVisibleItem - firstVisibleItem);
            }
        });
        // Handles child clicks inside comment items. Each toggle branch reads a string flag on the
        // item: empty or null returns without a request, "0" sends the add call, and any other
        // value sends the remove call. The item's count and flag change only inside jiaohuOK,
        // followed by notifyItemChanged(position) so only that row rebinds. The position captured
        // at click time is used again when the callback runs.
        zhuangXiuRiJiCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
//                    评论点赞
                    case R.id.zan_fl:
                        // TextUtils.isEmpty also covers null, so an item with no getIsUp value
                        // cannot be toggled.
                        if (TextUtils.isEmpty(zhuangXiuRiJiCommentAdapter.getData().get(position).getIsUp())) {
                            return;
                        }
                        if ("0".equals(zhuangXiuRiJiCommentAdapter.getData().get(position).getIsUp())) {
                            // Passes type code 2 with the comment's own getId to ZanHelper. The
                            // getWhole_house_* branches below pass code 3 with getWh_id, and the
                            // header toggles in onViewClicked pass code 4 with ID.
                            ZanHelper.zan(ZhuangXiuRiJiDetailsActivity.this, 2, zhuangXiuRiJiCommentAdapter.getData().get(position).getId(), new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, toastStr);
                                    // The count moves by one only after the server accepts the
                                    // request. Example: up_num 5 becomes 6 with flag "1", and the
                                    // remove branch later turns it back to 5 with flag "0".
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setUp_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getUp_num() + 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setIsUp("1");

                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(getContext(), faildStr);
                                }
                            });
                        } else {
                            ZanHelper.quxiaoZan(ZhuangXiuRiJiDetailsActivity.this, 2, zhuangXiuRiJiCommentAdapter.getData().get(position).getId(), new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, toastStr);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setUp_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getUp_num() - 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setIsUp("0");

                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, faildStr);
                                }
                            });
                        }

                        break;
                    // Opens the reply screen with the record ID, this comment's id and code 7. The
                    // more_pinglun_tv case in onViewClicked passes the same code 7 with ID.
                    case R.id.pinglun_fl:
                        LauncherUtils.toZhuangxXiuRiJiHuiDa(ZhuangXiuRiJiDetailsActivity.this
                                , ID, zhuangXiuRiJiCommentAdapter.getData().get(position).getId()
                                , 7);
                        break;
                    // Media children launch by the item's getV_id, and cv_zhengwu children by
                    // getWh_id. Neither launch depends on the header data having loaded.
                    case R.id.iv_shipin:
                        LauncherUtils.toShiPinDetails(ZhuangXiuRiJiDetailsActivity.this
                                , zhuangXiuRiJiCommentAdapter.getData().get(position).getV_id());

                        break;
                    case R.id.cv_zhengwu:
                        LauncherUtils.toZhengWuDetails(ZhuangXiuRiJiDetailsActivity.this
                                , zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id());

                        break;
                    // Follows the same pattern as zan_fl, but on the item's getWhole_house_is_up
                    // flag and whole-house up count. It passes code 3 with the item's getWh_id
                    // instead of the comment id.
                    case R.id.zan_ll:
                        if (TextUtils.isEmpty(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_is_up())) {
                            return;
                        }
                        if ("0".equals(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_is_up())) {
                            ZanHelper.zan(ZhuangXiuRiJiDetailsActivity.this, 3, zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id(), new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, toastStr);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_up_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_up_num() + 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_is_up("1");

                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, faildStr);
                                }
                            });
                        } else {
                            ZanHelper.quxiaoZan(ZhuangXiuRiJiDetailsActivity.this, 3, zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id(), new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, toastStr);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_up_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_up_num() - 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_is_up("0");

                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, faildStr);
                                }
                            });
                        }
                        break;
                    // Follows the same pattern again for getWhole_house_is_collection and its
                    // collect count. It uses ShouCangHelper with code 3, the item's getWh_id and
                    // an empty fourth argument.
                    case R.id.shoucang_ll:
                        if (TextUtils.isEmpty(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_is_collection())) {
                            return;
                        }
                        if ("0".equals(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_is_collection())) {
                            ShouCangHelper.shoucang(ZhuangXiuRiJiDetailsActivity.this, 3, zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id(), "", new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, toastStr);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_collect_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_collect_num() + 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_is_collection("1");

                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, faildStr);
                                }
                            });
                        } else {
                            ShouCangHelper.quxiaoShouCang(ZhuangXiuRiJiDetailsActivity.this, 3, zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id(), "", new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, toastStr);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_collect_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_collect_num() - 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_is_collection("0");

                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, faildStr);
                                }
                            });
                        }
                        break;
                }
            }
        });
        // Inflated against the list's parent so it gets matching layout params, but with
        // attachToRoot false, so it is not added to the hierarchy here.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rijiRv.getParent(), false);

        //记账本
        jiZhangBenAdapter = new JiZhangBenAdapter(this);
        // The second list gets its own layout manager, and no scroll listener is attached to it.
        jizhangbenRv.setLayoutManager(new LinearLayoutManager(this));
        jizhangbenRv.setAdapter(jiZhangBenAdapter);
        // Empty view for the second list. getJZB installs it only when a successful response
        // carries an empty list.
        jizhangbenNotDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) jizhangbenRv.getParent(), false);

        // The second list's container starts INVISIBLE, which still reserves its layout space. The
        // page handlers later switch it between VISIBLE and GONE, and GONE releases that space.
        jizhangbenContentFl.setVisibility(View.INVISIBLE);

        //评论刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page with type "1", so a successful response is
                // appended to the list. See the page field for how a failure rolls the number
                // back.
                page++;
                getComment("1");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with type "0", so a successful, non-empty response
                // replaces the list.
                page = 1;
                getComment("0");
            }
        });

        // Both fragments receive the same Bundle instance under the lower-case key "id". This
        // differs from the "ID" key this activity reads from its own intent.
        Bundle bundle = new Bundle();
        bundle.putInt("id", ID);
        zhuangxiuRiJiDetailCommentFragment = new ZhuangxiuRiJiDetailCommentFragment();
        zhuangxiuRiJiDetailCommentFragment.setArguments(bundle);
        fragmentList.add(zhuangxiuRiJiDetailCommentFragment);

        zhuangxiuRiJiDetailJIZhangBenFragment = new ZhuangxiuRiJiDetailJIZhangBenFragment();
        zhuangxiuRiJiDetailJIZhangBenFragment.setArguments(bundle);
        fragmentList.add(zhuangxiuRiJiDetailJIZhangBenFragment);

        // The fragments belong to this activity, so the activity's support fragment manager hosts
        // them.
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList);
        viewpage.setAdapter(viewPageAdapter);

        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows riji_content_ll, hides the second container and highlights the
                // first header. Page 1 does the reverse and posts JiZhangBenEvent. Both swipes and
                // header taps land here when the current page actually changes.
                switch (position) {
                    case 0:
                        riji_content_ll.setVisibility(View.VISIBLE);
                        jizhangbenContentFl.setVisibility(View.GONE);
                        rijiFl.setBackgroundColor(getResources().getColor(R.color.zxrj_detail_01));
                        jizhangbenFl.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_zxrz.setTextColor(getResources().getColor(R.color.white));
                        tv_jzb.setTextColor(getResources().getColor(R.color.video_top_text_sele));
                        break;
                    case 1:
                        riji_content_ll.setVisibility(View.GONE);
                        jizhangbenContentFl.setVisibility(View.VISIBLE);
                        rijiFl.setBackgroundColor(getResources().getColor(R.color.white));
                        jizhangbenFl.setBackgroundColor(getResources().getColor(R.color.zxrj_detail_01));
                        tv_zxrz.setTextColor(getResources().getColor(R.color.video_top_text_sele));
                        tv_jzb.setTextColor(getResources().getColor(R.color.white));
                        EventBus.getDefault().post(new JiZhangBenEvent());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // Loads only the header. Nothing here requests comments; getComment runs only from
        // smartRefreshLayout's refresh and load-more listener.
        getInfo();
    }

    /**
     * 获取装修日记详情
     */
    private void getInfo() {
        // The loading indicator shown here is dismissed in onFinish, which skips the dismissal if
        // the screen is already finishing.
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/DecorationDiary/decorationDiaryHeadDetails");
        params.addParameter("id", ID);
        // The token is added only for a logged-in user. Without one, the request goes out with
        // just the id.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取装修日记详情:" + params.toString());
        XHttp.get(params, NewZhuangxiurijiDetailsResponse.class, new com.privarex.library.base.http.RequestCallBack<NewZhuangxiurijiDetailsResponse>() {
            @Override
            public void onSuccess(NewZhuangxiurijiDetailsResponse result) {
                // A response that arrives after the screen has started finishing is dropped, so no
                // view is touched.
                if (isFinishing()) {
                    return;
                }
                // Only status 1 with non-null data fills the header. Any other status leaves the
                // header and zhuangXiuRiJiDetailsData as they were and shows no message, so clicks
                // stay disabled after a first failed load.
                if (result.status == 1) {
                    zhuangXiuRiJiDetailsData = result.getData();
                    if (zhuangXiuRiJiDetailsData != null) {
                        // ReadEvent(ID) is posted on every successful load, including reloads
                        // triggered by PingLunEvent.
                        EventBus.getDefault().post(new ReadEvent(ID));
                        GlideTools.loadCircleImg(headIv.getContext(), zhuangXiuRiJiDetailsData.getAvatar(), headIv);
                        titleTv.setText(zhuangXiuRiJiDetailsData.getUser_nickname() + "");
                        type_iv.setText(zhuangXiuRiJiDetailsData.getLevel_name());
//                        城市
                        tv_city.setText(zhuangXiuRiJiDetailsData.getArea());
                        // Follow is on when is_attention is non-empty and not "0". Null, empty and
                        // "0" all mean off. The follow callbacks in onViewClicked repeat the same
                        // test after setting the flag.
                        if (!TextUtils.isEmpty(zhuangXiuRiJiDetailsData.getIs_attention()) && !"0".equals(zhuangXiuRiJiDetailsData.getIs_attention())) {
//                            已关注
                            guanzhuTv.setText("已关注");
                            guanzhuTv.setBackgroundResource(R.drawable.green_circle_commit_btn);
                            guanzhuTv.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            guanzhuTv.setText("关注");
                            guanzhuTv.setBackgroundResource(R.drawable.designer_guanzhu_bg);
                            guanzhuTv.setTextColor(getResources().getColor(R.color.main_gray_select));
                        }
                        //小区名称
                        redushuTv.setText(zhuangXiuRiJiDetailsData.getVillage_name() + "");
                        //房型
                        topPingLunshuTv.setText(zhuangXiuRiJiDetailsData.getApartment() + "");
                        //风格
                        dianzanTv.setText(zhuangXiuRiJiDetailsData.getStyle_name() + "");
                        //装修类型
                        guanzhushuTv.setText(zhuangXiuRiJiDetailsData.getRenovation_pattern());
                        //设计师名称
                        yuedushuTv.setText(zhuangXiuRiJiDetailsData.getDesigner_nickname()+"");
                        //施工方
                        tv_sgf.setText(zhuangXiuRiJiDetailsData.getConstruction_team());
                        timeTv.setText(zhuangXiuRiJiDetailsData.getDateline() + "");
                        // The second header's label is rebuilt on each load from a fixed prefix
                        // plus getMoney appended as text.
                        tv_jzb.setText("记账本￥"+zhuangXiuRiJiDetailsData.getMoney());
                        pinglunshuTv.setText(zhuangXiuRiJiDetailsData.getComment_num() + "");
                        shoucangshuTv.setText(zhuangXiuRiJiDetailsData.getCollect_num() + "");
                        // For both collect and up, "0" selects the normal icon and any other value
                        // selects the highlighted one. The same test runs again in the toggle
                        // callbacks after the flag changes.
                        if (zhuangXiuRiJiDetailsData.getIs_collect().equals("0")) {
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal_new);
                            CL.e(TAG, "更改未收藏背景");
                        } else {
                            CL.e(TAG, "更改收藏背景");
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
                        }
                        zanshuTv.setText(zhuangXiuRiJiDetailsData.getUp_num() + "");
                        if (zhuangXiuRiJiDetailsData.getIs_up().equals("0")) {
//                            未点赞
                            CL.e(TAG, "更改未赞背景");
                            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal_new);
                        } else {
                            CL.e(TAG, "更改点赞背景");
                            //已点赞
                            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Errors show errorInfo as a toast unless the screen is finishing.
                if (!isFinishing()) {
                    showMsg(errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://api.example/api/Decorationdiary/decorationDiaryDetail");
    }

    //获取记账本
    private void getJZB() {
        // Requests the second list with the id and optional token. Status 1 makes the list visible
        // and either installs the empty view or replaces the data. Any other status hides the list
        // and toasts result.info. Network errors are only logged, and the list keeps its previous
        // state.
        RequestParams params = new RequestParams("https://api.example/api/DecorationDiary/decorationDiaryTally");
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(params, ZhuangxiurijiDetailsJZBResponse.class, new com.privarex.library.base.http.RequestCallBack<ZhuangxiurijiDetailsJZBResponse>() {
            @Override
            public void onSuccess(ZhuangxiurijiDetailsJZBResponse result) {
                if (result.status == 1) {
                    jizhangbenRv.setVisibility(View.VISIBLE);
                    // An empty result installs the empty view without calling replaceData, so the
                    // adapter keeps any rows it already held.
                    if (RuleUtils.isEmptyList(result.getData())) {
                        jiZhangBenAdapter.setEmptyView(jizhangbenNotDataView);
                    } else {
                        jiZhangBenAdapter.replaceData(result.getData());
                    }
                } else {
                    jizhangbenRv.setVisibility(View.GONE);
                    ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 装修日记详情--获取评论、回答数据
     */
    private void getComment(final String type) {
        // type "0" means refresh and "1" means load more. The value decides whether results
        // replace or append, which finish call stops the indicator, and whether page is rolled
        // back on failure.
        RequestParams params = new RequestParams("https://api.example/api/DecorationDiary/decorationDiaryComment");
        params.addParameter("id", ID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        Log.v("评论", params.toString() + "");
        XHttp.post(params, NewZhuangxiurijiCommentResponse.class, new com.privarex.library.base.http.RequestCallBack<NewZhuangxiurijiCommentResponse>() {
            @Override
            public void onSuccess(NewZhuangxiurijiCommentResponse result) {
                if (result.status == 1) {
                    if (type.equals("0")) {
//                        刷新
                        smartRefreshLayout.finishRefresh(true);
                        // An empty refresh result keeps the old rows instead of clearing them, and
                        // the indicator still finishes as successful.
                        if (!RuleUtils.isEmptyList(result.getData())) {
                            zhuangXiuRiJiCommentAdapter.replaceData(result.getData());
                        }
                    } else {
//                        加载更多
                        smartRefreshLayout.finishLoadMore(true);
                        // An empty later page adds nothing, and page stays advanced. Example: page
                        // 3 comes back empty, so page remains 3 and the next load more asks for
                        // page 4.
                        if (!RuleUtils.isEmptyList(result.getData())) {
                            zhuangXiuRiJiCommentAdapter.addData(result.getData());
                        }
                    }
                } else if (type.equals("1")) {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                } else {
                    smartRefreshLayout.finishRefresh(false);
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Network errors roll back and finish the indicator the same way a status other
                // than 1 does.
                if (type.equals("1")) {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                } else {
                    smartRefreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Both base-class hooks are left empty. This screen reports failures from its own request
     * callbacks instead.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick({R.id.head_iv, R.id.title_tv, R.id.pinglun_ll, R.id.more_pinglun_tv,
            R.id.guanzhu_tv, R.id.shoucang_ll, R.id.zan_ll, R.id.share_ll, R.id.riji_fl, R.id.jizhangben_fl, R.id.iv_top_share})
    public void onViewClicked(View view) {
        // Every bound click, including the two tab headers and both dialogs, does nothing until
        // getInfo has stored data.
        if (zhuangXiuRiJiDetailsData == null) {
            return;
        }
        switch (view.getId()) {
            //            顶部的分享
            case R.id.iv_top_share:
                // The share dialog is built once and reused. Its four handlers read
                // zhuangXiuRiJiDetailsData when tapped, so a later reload is reflected. Each
                // handler passes ShareHelper.ZHUANGXIURIJI, ID, the title and the cover image,
                // with empty strings in the other two places.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(ZhuangXiuRiJiDetailsActivity.this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            ShareHelper.shareWX(ZhuangXiuRiJiDetailsActivity.this, ShareHelper.ZHUANGXIURIJI, ID, zhuangXiuRiJiDetailsData.getTitle(), "", zhuangXiuRiJiDetailsData.getCover_img(), "");
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(ZhuangXiuRiJiDetailsActivity.this, ShareHelper.ZHUANGXIURIJI, ID, zhuangXiuRiJiDetailsData.getTitle(), "", zhuangXiuRiJiDetailsData.getCover_img(), "");
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(ZhuangXiuRiJiDetailsActivity.this, ShareHelper.ZHUANGXIURIJI, ID, zhuangXiuRiJiDetailsData.getTitle(), "", zhuangXiuRiJiDetailsData.getCover_img(), "");
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(ZhuangXiuRiJiDetailsActivity.this, ShareHelper.ZHUANGXIURIJI, ID, zhuangXiuRiJiDetailsData.getTitle(), "", zhuangXiuRiJiDetailsData.getCover_img(), "");
                        }
                    }, true, true);
                }
                share_dialogView.show();
                break;
//           关注按钮
            case R.id.guanzhu_tv:
                if (zhuangXiuRiJiDetailsData == null) {
                    return;
                }
                // Empty or "0" is_attention sends the follow request, and anything else sends the
                // remove request. On success the flag is set, the button is restyled with the same
                // test getInfo uses, and ZhuangXiuRiJiGuanZhuEvent is posted with "1" or "0" and
                // ID. A failure only shows the message, and the flag is unchanged.
                if (TextUtils.isEmpty(zhuangXiuRiJiDetailsData.getIs_attention()) || "0".equals(zhuangXiuRiJiDetailsData.getIs_attention())) {
//                    关注
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(ZhuangXiuRiJiDetailsActivity.this, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            zhuangXiuRiJiDetailsData.setIs_attention("1");
                            if (!TextUtils.isEmpty(zhuangXiuRiJiDetailsData.getIs_attention()) && !"0".equals(zhuangXiuRiJiDetailsData.getIs_attention())) {
//                            已关注
                                guanzhuTv.setText("已关注");
                                guanzhuTv.setBackgroundResource(R.drawable.green_circle_commit_btn);
                                guanzhuTv.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                guanzhuTv.setText("关注");
                                guanzhuTv.setBackgroundResource(R.drawable.designer_guanzhu_bg);
                                guanzhuTv.setTextColor(getResources().getColor(R.color.main_gray_select));
                            }
                            EventBus.getDefault().post(new ZhuangXiuRiJiGuanZhuEvent("1", ID));
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });

                } else {
//                    已关注==>取消关注
                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(ZhuangXiuRiJiDetailsActivity.this, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            zhuangXiuRiJiDetailsData.setIs_attention("0");
                            if (!TextUtils.isEmpty(zhuangXiuRiJiDetailsData.getIs_attention()) && !"0".equals(zhuangXiuRiJiDetailsData.getIs_attention())) {
//                            已关注
                                guanzhuTv.setText("已关注");
                                guanzhuTv.setBackgroundResource(R.drawable.green_circle_commit_btn);
                                guanzhuTv.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                guanzhuTv.setText("关注");
                                guanzhuTv.setBackgroundResource(R.drawable.designer_guanzhu_bg);
                                guanzhuTv.setTextColor(getResources().getColor(R.color.main_gray_select));
                            }
                            EventBus.getDefault().post(new ZhuangXiuRiJiGuanZhuEvent("0", ID));
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                }
                break;
            case R.id.shoucang_ll:
                // Toggles collect with code 4 and ID. On success the flag flips, collect_num moves
                // by one locally without a refetch, the count and icon refresh, and
                // ShouCangEvent(ID, true or false) is posted. Example: collect_num 12 becomes 13
                // after adding and goes back to 12 after removing.
                if (zhuangXiuRiJiDetailsData.getIs_collect().equals("0")) {
//                    添加收藏
                    ShouCangHelper.shoucang(ZhuangXiuRiJiDetailsActivity.this, 4, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            zhuangXiuRiJiDetailsData.setIs_collect("1");
                            zhuangXiuRiJiDetailsData.setCollect_num(zhuangXiuRiJiDetailsData.getCollect_num() + 1);
                            shoucangshuTv.setText(zhuangXiuRiJiDetailsData.getCollect_num() + "");
                            if (zhuangXiuRiJiDetailsData.getIs_collect().equals("0")) {
                                shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal_new);
                                CL.e(TAG, "更改未收藏背景");
                            } else {
                                CL.e(TAG, "更改收藏背景");
                                shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
                            }
                            ShouCangEvent shouCangEvent = new ShouCangEvent(ID, true);
                            EventBus.getDefault().post(shouCangEvent);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                } else {
//                    取消收藏
                    ShouCangHelper.quxiaoShouCang(ZhuangXiuRiJiDetailsActivity.this, 4, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            zhuangXiuRiJiDetailsData.setIs_collect("0");
                            zhuangXiuRiJiDetailsData.setCollect_num(zhuangXiuRiJiDetailsData.getCollect_num() - 1);
                            shoucangshuTv.setText(zhuangXiuRiJiDetailsData.getCollect_num() + "");
                            if (zhuangXiuRiJiDetailsData.getIs_collect().equals("0")) {
                                shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal_new);
                                CL.e(TAG, "更改未收藏背景");
                            } else {
                                CL.e(TAG, "更改收藏背景");
                                shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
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
            case R.id.zan_ll:
                // Uses the same pattern for the up toggle through ZanHelper with code 4. It
                // changes up_num by one and posts ZanEvent(ID, true or false) after the server
                // accepts.
                if (zhuangXiuRiJiDetailsData.getIs_up().equals("0")) {
                    ZanHelper.zan(ZhuangXiuRiJiDetailsActivity.this, 4, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            zhuangXiuRiJiDetailsData.setIs_up("1");
                            zhuangXiuRiJiDetailsData.setUp_num(zhuangXiuRiJiDetailsData.getUp_num() + 1);
                            zanshuTv.setText(zhuangXiuRiJiDetailsData.getUp_num() + "");
                            if (zhuangXiuRiJiDetailsData.getIs_up().equals("0")) {
//                            未点赞
                                CL.e(TAG, "更改未赞背景");
                                zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal_new);
                            } else {
                                CL.e(TAG, "更改点赞背景");
                                //已点赞
                                zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                            }
                            ZanEvent zanEvent = new ZanEvent(ID, true);
                            EventBus.getDefault().post(zanEvent);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                } else {
//                    取消赞
                    ZanHelper.quxiaoZan(ZhuangXiuRiJiDetailsActivity.this, 4, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            zhuangXiuRiJiDetailsData.setIs_up("0");
                            zhuangXiuRiJiDetailsData.setUp_num(zhuangXiuRiJiDetailsData.getUp_num() - 1);
                            zanshuTv.setText(zhuangXiuRiJiDetailsData.getUp_num() + "");
                            if (zhuangXiuRiJiDetailsData.getIs_up().equals("0")) {
//                            未点赞
                                CL.e(TAG, "更改未赞背景");
                                zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal_new);
                            } else {
                                CL.e(TAG, "更改点赞背景");
                                //已点赞
                                zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                            }
                            ZanEvent zanEvent = new ZanEvent(ID, false);
                            EventBus.getDefault().post(zanEvent);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                }
                break;
            // share_ll opens the three-option bottom dialog from showDialog. The share dialog is
            // opened only by iv_top_share.
            case R.id.share_ll:
                showDialog();
                break;
            case R.id.pinglun_ll:
                // Requires a logged-in user. Without one, it shows a toast, starts the login flow
                // and opens nothing else. getJurisdiction from the header data is handed to the
                // next screen.
                if (UserHelper.getUser() == null) {
                    ToastUtil.showMessage(this, R.string.nologin);
                    LoginUtils.login(this);
                    return;
                }
                LauncherUtils.toZhuangXiouRiJiComment(this, ID, zhuangXiuRiJiDetailsData.getJurisdiction());
                break;

            case R.id.more_pinglun_tv:
                // Opens the full comment list with ID and code 7. Unlike pinglun_ll, it makes no
                // login check here.
                LauncherUtils.toPingLun(this, ID, 7);
                break;

            // Header taps restyle the tabs themselves before calling setCurrentItem. ViewPager
            // does not call onPageSelected when the chosen page is already current, so the styling
            // would otherwise not be reapplied.
            case R.id.riji_fl:
                riji_content_ll.setVisibility(View.VISIBLE);
                jizhangbenContentFl.setVisibility(View.GONE);
                rijiFl.setBackgroundColor(getResources().getColor(R.color.zxrj_detail_01));
                jizhangbenFl.setBackgroundColor(getResources().getColor(R.color.white));
                tv_zxrz.setTextColor(getResources().getColor(R.color.white));
                tv_jzb.setTextColor(getResources().getColor(R.color.video_top_text_sele));

                viewpage.setCurrentItem(0);
                break;
            case R.id.jizhangben_fl:
                riji_content_ll.setVisibility(View.GONE);
                jizhangbenContentFl.setVisibility(View.VISIBLE);
                rijiFl.setBackgroundColor(getResources().getColor(R.color.white));
                jizhangbenFl.setBackgroundColor(getResources().getColor(R.color.zxrj_detail_01));
                tv_zxrz.setTextColor(getResources().getColor(R.color.video_top_text_sele));
                tv_jzb.setTextColor(getResources().getColor(R.color.white));
                viewpage.setCurrentItem(1);
                // JiZhangBenEvent is also posted from onPageSelected whenever the page actually
                // changes to 1.
                EventBus.getDefault().post(new JiZhangBenEvent());
                break;
            case R.id.head_iv:
            case R.id.title_tv:
                Bundle bundle;
                bundle = new Bundle();
                // getUid must parse as a decimal int, because parseInt throws
                // NumberFormatException otherwise. group_id "1" to "4" picks one of four detail
                // activities, each receiving the uid under "ID". Any other value opens nothing.
                bundle.putInt("ID", Integer.parseInt(zhuangXiuRiJiDetailsData.getUid()));
                if (zhuangXiuRiJiDetailsData.getGroup_id().equals("1")) {
                    Launcher.openActivity(ZhuangXiuRiJiDetailsActivity.this, UserDetailsActivity.class, bundle);
                } else if (zhuangXiuRiJiDetailsData.getGroup_id().equals("2")) {
                    Launcher.openActivity(ZhuangXiuRiJiDetailsActivity.this, DesignerDetailsActivity.class, bundle);
                } else if (zhuangXiuRiJiDetailsData.getGroup_id().equals("3")) {
                    Launcher.openActivity(ZhuangXiuRiJiDetailsActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (zhuangXiuRiJiDetailsData.getGroup_id().equals("4")) {
                    Launcher.openActivity(ZhuangXiuRiJiDetailsActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the three-option dialog once; later calls only show it again. Each option restyles
     * all three rows, posts a RiJiPaiXuEvent and dismisses the dialog. After the second or third
     * option, only that row is highlighted. After the first option, only its row is highlighted
     * when it turns on, and no row is highlighted when it turns off.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_riji, null);
            RelativeLayout rl_zkzz = view.findViewById(R.id.rl_zkzz);
            ImageView iv_zkzz = view.findViewById(R.id.iv_zkzz);
            TextView tv_zkzz = view.findViewById(R.id.tv_zkzz);
            RelativeLayout rl_zxck = view.findViewById(R.id.rl_zxck);
            ImageView iv_zxck = view.findViewById(R.id.iv_zxck);
            TextView tv_zxck = view.findViewById(R.id.tv_zxck);
            RelativeLayout rl_dxck = view.findViewById(R.id.rl_dxck);
            ImageView iv_dxck = view.findViewById(R.id.iv_dxck);
            TextView tv_dxck = view.findViewById(R.id.tv_dxck);
            //切换时按作者uid或"zx"发送排序事件
            rl_zkzz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first option toggles on isZZ. Turning on posts the author uid from the
                    // header data, and turning off posts "zx", the same value as the second
                    // option, though no row is shown selected afterwards.
                    if (!isZZ) {
                        iv_zkzz.setBackgroundResource(R.mipmap.icon_zkzz_selected);
                        tv_zkzz.setTextColor(getResources().getColor(R.color.video_top_text_sele));

                        iv_zxck.setBackgroundResource(R.mipmap.icon_zxck);
                        tv_zxck.setTextColor(getResources().getColor(R.color.main_gz));

                        iv_dxck.setBackgroundResource(R.mipmap.icon_dxck);
                        tv_dxck.setTextColor(getResources().getColor(R.color.main_gz));

                        EventBus.getDefault().post(new RiJiPaiXuEvent(zhuangXiuRiJiDetailsData.getUid()));
                        isZZ = true;
                    } else {
                        iv_zkzz.setBackgroundResource(R.mipmap.icon_zkzz);
                        tv_zkzz.setTextColor(getResources().getColor(R.color.main_gz));

                        iv_zxck.setBackgroundResource(R.mipmap.icon_zxck);
                        tv_zxck.setTextColor(getResources().getColor(R.color.main_gz));

                        iv_dxck.setBackgroundResource(R.mipmap.icon_dxck);
                        tv_dxck.setTextColor(getResources().getColor(R.color.main_gz));
                        EventBus.getDefault().post(new RiJiPaiXuEvent("zx"));

                        isZZ = false;
                    }
                    // bottomDialogView is assigned right after these listeners are attached and
                    // before show is first called, so it is non-null by the time any option can be
                    // tapped.
                    bottomDialogView.dismiss();
                }
            });
            //最新查看
            rl_zxck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_zkzz.setBackgroundResource(R.mipmap.icon_zkzz);
                    tv_zkzz.setTextColor(getResources().getColor(R.color.main_gz));

                    iv_zxck.setBackgroundResource(R.mipmap.icon_zxck_selected);
                    tv_zxck.setTextColor(getResources().getColor(R.color.video_top_text_sele));

                    iv_dxck.setBackgroundResource(R.mipmap.icon_dxck);
                    tv_dxck.setTextColor(getResources().getColor(R.color.main_gz));

                    // The second option always selects itself and posts "zx", so it also clears
                    // the first option's state.
                    EventBus.getDefault().post(new RiJiPaiXuEvent("zx"));
                    isZZ = false;
                    bottomDialogView.dismiss();
                }
            });
            rl_dxck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    iv_zkzz.setBackgroundResource(R.mipmap.icon_zkzz);
                    tv_zkzz.setTextColor(getResources().getColor(R.color.main_gz));

                    iv_zxck.setBackgroundResource(R.mipmap.icon_zxck);
                    tv_zxck.setTextColor(getResources().getColor(R.color.main_gz));

                    iv_dxck.setBackgroundResource(R.mipmap.icon_dxck_selected);
                    tv_dxck.setTextColor(getResources().getColor(R.color.video_top_text_sele));
                    // The third option posts "dx" and clears isZZ, so the first option turns on
                    // again on its next tap.
                    EventBus.getDefault().post(new RiJiPaiXuEvent("dx"));
                    isZZ = false;
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, s);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returning from other activities are forwarded to UMShareAPI after the base
        // handling, so share flows started from this screen receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen directly, with the same effect as the toolbar navigation icon.
        finish();
    }

    /**
     * Pager adapter over the given fragment list. It keeps the list reference, so getItem and
     * getCount follow whatever the list holds, here the two fragments added in initView.
     */
    public class ViewPageAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public ViewPageAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
