/*
 * Shows a pull-to-refresh, paginated list with a banner header and filters it by city. initView
 * wires up the toolbar, the banner header, the list adapter, Glide pausing during scrolls, the two
 * city tabs and the city-picker button. Every path that changes the city (initData, the tabs and
 * the picker result) goes through setCity, which stores the city on the presenter and starts
 * autoRefresh, whose onRefresh asks the presenter for data. Results come back through refreshData,
 * loadMoreData or loadError, and each of these ends the refresh or load-more indicator.
 * refreshData rebuilds bannerBeanList and imgesUrl in the same order, so a banner click position
 * indexes bannerBeanList directly.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.adapter.TopAdapter;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuContract;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.presenter.XianZhuangHouFuPresenter;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class XianZhuangHouFuActivity extends BaseActivity<XianZhuangHouFuPresenter> implements XianZhuangHouFuContract.View {
    private String TAG = XianZhuangHouFuActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;    //标题栏
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Adapter adapter;
    @BindView(R.id.top_recycleview)
    RecyclerView top_recycleview;
    TopAdapter topAdapter = new TopAdapter();
    /**
     * Lives inside headerView rather than the activity layout, so it is looked up by hand in
     * initView and stays null until then.
     */
    private XBanner flybanner;

    /**
     * Rebuilt on each refresh in the same order as bannerBeanList; index i in both lists is the
     * same banner.
     */
    private List<SimpleBannerInfo> imgesUrl = new ArrayList<>();
    /**
     * Shown as the adapter's empty view only when a refresh returns no items.
     */
    View noDataView;
    private View headerView;

    @BindView(R.id.tab_city)
    TabLayout tab_city;
    @BindView(R.id.qita_tv)
    TextView qita_tv;
    private String is_attention;   //是否关注


    @Override
    protected XianZhuangHouFuPresenter createPresenter() {
        return new XianZhuangHouFuPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_xianzhuanghoufu;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.sjs_top_ll)
                .navigationBarColorInt(0xFFFFFFFF)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Inflated against the list's parent so it gets layout params, but not attached; it is
        // added to the adapter as a header further down.
        headerView = getLayoutInflater().inflate(R.layout.head_banner, (ViewGroup) recycleview.getParent(), false);
        flybanner = (XBanner) headerView.findViewById(R.id.flybanner);

        top_recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        top_recycleview.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Both callbacks only delegate to the presenter; the spinner keeps running until
        // refreshData, loadMoreData or loadError calls finishRefresh or finishLoadMore.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });


        // The adapter gets the activity as its context, which it uses to build the nested
        // horizontal tag lists.
        adapter = new Adapter(this);
        adapter.addHeaderView(headerView);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        //绑定RecycleView状态变化监听
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Image loads pause while dragging or settling and resume once scrolling stops.
                // The isFinishing checks keep Glide from being asked for requests on a closing
                // activity.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                // BaseQuickAdapter reports the position with the header already subtracted, so it
                // indexes getData() directly.
                XianZhuangHouFuBean.DataBean.ListBean listBean = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("ID", Integer.valueOf(listBean.getId()));
                Launcher.openActivity(XianZhuangHouFuActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
            }
        });
        qita_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShowAllCityActivity.class);
                // Request code 8 is the one onActivityResult checks for to pick up the chosen
                // city.
                startActivityForResult(intent, 8);
            }
        });

        noDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);


        // Tab order matters: onTabSelected maps position 0 to "all" and position 1 to the saved
        // city. The first tab added is selected automatically before the listener exists, so that
        // selection fires no callback, and initData loads the first page instead.
        tab_city.addTab(tab_city.newTab().setText("全国"));
        tab_city.addTab(tab_city.newTab().setText("同城"));

        /**
         * 点击轮播图
         */
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // bannerBeanList is filled in step with the banner images, so position picks the
                // matching bean; type "1" and type "2" open two different detail screens, and any
                // other type does nothing.
                if (!RuleUtils.isEmptyList(bannerBeanList)) {
                    XianZhuangHouFuBean.DataBean.BannerBean mainIndexSlideBean = bannerBeanList.get(position);
                    if (mainIndexSlideBean.getType().equals("1")) {
                        LauncherUtils.toZhuangXiuRiJiDetails(XianZhuangHouFuActivity.this, Integer.valueOf(mainIndexSlideBean.getForeign_id()));
                    } else if (mainIndexSlideBean.getType().equals("2")) {
                        LauncherUtils.toZhuangXiuZhiNanDetails(XianZhuangHouFuActivity.this, Integer.valueOf(mainIndexSlideBean.getForeign_id()));
                    }
                }
            }
        });

        tab_city.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        setCity("all");
                        break;
                    case 1:
                        // The same-city tab reads the city saved under the "city" preference key.
                        setCity(PreferenceHelper.getString("city", ""));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * The city must be set before autoRefresh, because the refresh it triggers calls
     * presenter.refreshData, which is expected to fetch using the stored city.
     */
    private void setCity(String city) {
        presenter.setCity(city);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // Loads the first page for all cities, since selecting the first tab at startup fires no
        // listener.
        setCity("all");

    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onEmpty(Object tag) {
    }

    @Override
    public void onError(Object tag, String errorMsg) {
    }

    /**
     * 轮播图数据
     */
    private List<XianZhuangHouFuBean.DataBean.BannerBean> bannerBeanList = new ArrayList<>();

    /**
     * Replaces the banners and the list together. For example, three banner beans give three
     * SimpleBannerInfo entries whose URLs are their cover images. An empty item list clears the
     * adapter and shows noDataView, while a non-empty one replaces the adapter's data.
     */
    @Override
    public void refreshData(List<XianZhuangHouFuBean.DataBean.ListBean> data, List<XianZhuangHouFuBean.DataBean.BannerBean> bannerBeans) {
        imgesUrl.clear();
        bannerBeanList.clear();
        bannerBeanList.addAll(bannerBeans);

        for (XianZhuangHouFuBean.DataBean.BannerBean mainIndexSlideBean : bannerBeanList) {
            // Each anonymous info captures its own loop bean, so getXBannerUrl returns that
            // banner's cover image.
            SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return mainIndexSlideBean.getCover_img();
                }
            };
            imgesUrl.add(simpleBannerInfo);
        }

        flybanner.setBannerData(imgesUrl);
        // The loader is set again on every refresh; it casts the model back to SimpleBannerInfo
        // and loads its URL with a center crop.
        flybanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleBannerInfo simpleBannerInfo = (SimpleBannerInfo) model;
                ImageView adIv = (ImageView) view;
                adIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideTools.loadImg(XianZhuangHouFuActivity.this, simpleBannerInfo.getXBannerUrl().toString(), adIv);
            }
        });

        // Stops the refresh spinner before the list is swapped, whether the data is empty or not.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(data)) {
            // Clears rows left from the previous city before the empty view is shown, since
            // BaseQuickAdapter shows the empty view only when its data is empty.
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(noDataView);
        } else {
            adapter.replaceData(data);
        }
    }

    /**
     * A page with no items only stops the load-more spinner and leaves the rows that are already
     * shown.
     */
    @Override
    public void loadMoreData(List<XianZhuangHouFuBean.DataBean.ListBean> data) {
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(data)) {
            return;
        } else {
            adapter.addData(data);
        }
    }

    /**
     * Both indicators are stopped because the message does not say which request failed.
     */
    @Override
    public void loadError(String s) {
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        showMessage(s);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the city picker is handled; an empty city keeps the current
        // filter.
        if (requestCode == 8 && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("CITY"))) {
            setCity(data.getStringExtra("CITY"));
        }
    }

    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}
