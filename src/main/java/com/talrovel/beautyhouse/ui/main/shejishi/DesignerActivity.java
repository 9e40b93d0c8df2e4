/*
 * Shows a designer screen with a banner header, a horizontal top list and a pull-to-refresh list,
 * plus two tabs that set the presenter's sort parameter. Pulling down calls presenter.refreshData
 * and pulling up calls loadMoreData(1). Results come back through refreshData, loadMoreData and
 * showError, and each of them closes the matching indicator. initData starts the first load with
 * autoRefresh, and every accepted sort tap triggers another. Taps on banners and list rows open
 * detail screens with ids parsed from the loaded data.
 */
package com.talrovel.beautyhouse.ui.main.shejishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.adapter.TopAdapter;
import com.talrovel.beautyhouse.ui.designer.adapter.Adapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesugnerListBean;
import com.talrovel.beautyhouse.ui.main.shejishi.contract.DesignerListContract;
import com.talrovel.beautyhouse.ui.main.shejishi.presenter.DesignerListPresenter;
import com.talrovel.beautyhouse.utils.LauncherUtils;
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

/**
 * 设计师
 */
public class DesignerActivity extends BaseActivity<DesignerListPresenter> implements DesignerListContract.View {
    @BindView(R.id.top_recycleview)
    RecyclerView top_recycleview;
    /**
     * Adapter for the horizontal top list; isContinu searches the city field of its items.
     */
    TopAdapter topAdapter = new TopAdapter();
    ////////////////////////////////////////////////////////////////
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView; each row is a list bean whose id opens the designer detail screen.
     */
    Adapter adapter;
    ////////////////////////////////////////////////////////////////
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qita_tv)
    TextView qita_tv;
    @BindView(R.id.ll_koubei)
    LinearLayout ll_koubei;
    @BindView(R.id.ll_zhengwu)
    LinearLayout ll_zhengwu;
    @BindView(R.id.tv_koubei)
    TextView tv_koubei;
    @BindView(R.id.tv_zhengwu)
    TextView tv_zhengwu;
    @BindView(R.id.v_koubei)
    View v_koubei;
    @BindView(R.id.v_zhengwu)
    View v_zhengwu;
    /**
     * Inflated in initView and shown as the adapter's empty view when a refresh returns no rows.
     */
    View noDataView;

    /**
     * Lives inside headerView, so it scrolls as the first row of the designer list.
     */
    private XBanner flybanner;
    private View headerView;
    private String is_attention;
    private String TAG = DesignerActivity.class.getSimpleName();

    /**
     * Built from bannerBeanList in the same order, so one banner position indexes both lists.
     */
    private List<SimpleBannerInfo> imgesUrl = new ArrayList<>();
    /**
     * Banner data from the last refresh; the banner click handler reads the entry at the tapped
     * position.
     */
    private List<DesugnerListBean.DataBean.BannerBean> bannerBeanList = new ArrayList<>();

    @Override
    protected DesignerListPresenter createPresenter() {
        return new DesignerListPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_designer;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the layout's top area below the status bar and uses dark status and navigation
        // icons over a white navigation bar.
        ImmersionBar.with(this).titleBar(R.id.sjs_top_ll)
                .navigationBarColorInt(Color.WHITE)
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

        // The toolbar takes the place of the base activity's top bar, which is hidden; its
        // navigation button finishes the activity.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        //显示左上角的返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下面是banner
        headerView = getLayoutInflater().inflate(R.layout.head_banner, (ViewGroup) recycleview.getParent(), false);
        // headerView is inflated with the list's parent for layout params but not attached; the
        // banner is taken from it here and the whole view becomes the adapter header below.
        flybanner = (XBanner) headerView.findViewById(R.id.flybanner);

        top_recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        top_recycleview.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {

            }
        });
        ////////////////////////////////////////////////////////////////
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each pull-up asks the presenter for one page further.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down, whether started by the user or by autoRefresh, reloads through the
                // presenter.
                presenter.refreshData();
            }
        });
        //处理内容
        adapter = new Adapter(this);
        // The header sits above the designer rows, so the banner scrolls with the list.
        adapter.addHeaderView(headerView);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        // Image requests pause while the list scrolls and resume once it settles; the isFinishing
        // checks stop Glide.with from being called on a finishing activity.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView _recyclerView, int newState) {
                super.onScrollStateChanged(_recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当屏幕停止滚动，加载图片
                    if (!DesignerActivity.this.isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    //当屏幕滚动，停止加载图片
                    if (!DesignerActivity.this.isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                DesugnerListBean.DataBean.ListBean listBean = adapter.getData().get(position);

                Bundle bundle = new Bundle();
                // The id arrives as a string and is parsed to an int for the bundle; a non-numeric
                // id throws NumberFormatException here.
                bundle.putInt("ID", Integer.valueOf(listBean.getId()));
                Launcher.openActivity(DesignerActivity.this, DesignerDetailsActivity.class, bundle);
            }
        });
        qita_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入切换城市
                Intent intent = new Intent(getContext(), ShowAllCityActivity.class);
                // Request code 8 marks the city picker; onActivityResult only hands results to the
                // superclass.
                startActivityForResult(intent, 8);

            }
        });
        noDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Taps are ignored until banner data has arrived. Type "1" and type "2" open two
                // different detail screens, each with foreign_id parsed to an int, and any other
                // type does nothing.
                if (!RuleUtils.isEmptyList(bannerBeanList)) {
                    DesugnerListBean.DataBean.BannerBean slideBean = bannerBeanList.get(position);
                    if (slideBean.getType().equals("1")) {
                        LauncherUtils.toZhengWuDetails(DesignerActivity.this, Integer.valueOf(slideBean.getForeign_id()));
                    } else if (slideBean.getType().equals("2")) {
                        LauncherUtils.toZhuangXiuZhiNanDetails(DesignerActivity.this, Integer.valueOf(slideBean.getForeign_id()));
                    }
                }
            }
        });

    }

    @Override
    public void initData() {

        // autoRefresh triggers onRefresh, so the first page is loaded through the same path as a
        // pull-down.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Null events are ignored; nothing else is done with events here.
        if (null == event) {
            return;
        }
    }


    /**
     * Returns the index of the first top-list item whose city equals s, or -1 when the list or s
     * is empty or nothing matches; for example, cities [A, B] with s = B gives 1.
     */
    private int isContinu(String s) {

        if (RuleUtils.isEmptyList(topAdapter.getData()) || TextUtils.isEmpty(s)) {
            return -1;
        }
        for (int i = 0; i < topAdapter.getData().size(); i++) {
            if (topAdapter.getData().get(i).city.equals(s)) return i;
        }
        return -1;
    }

    /**
     * Each tab cycles the sort parameter. Tapping koubei when the sort is "" or "1" sets "2", and
     * tapping it again at "2" clears it to "". Tapping zhengwu does the same with "1". The
     * selected tab gets the highlight colour and a visible underline, and the other tab is reset.
     */
    @OnClick({R.id.ll_koubei, R.id.ll_zhengwu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_koubei:
                // Taps during a refresh or load-more are dropped, so the sort cannot change while
                // a request is running.
                if (smartRefreshLayout.isLoading() || smartRefreshLayout.isRefreshing()) {
                    return;
                }
                if (presenter.getSort_param().equals("") || presenter.getSort_param().equals("1")) {
                    presenter.setSort_param("2");
                    tv_koubei.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                    v_koubei.setVisibility(View.VISIBLE);
                    tv_zhengwu.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                    v_zhengwu.setVisibility(View.INVISIBLE);
                } else if (presenter.getSort_param().equals("2")) {
                    // A second tap on the selected tab clears the sort and resets both tabs to the
                    // plain colour with hidden underlines.
                    presenter.setSort_param("");
                    tv_zhengwu.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                    v_zhengwu.setVisibility(View.INVISIBLE);
                    tv_koubei.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                    v_koubei.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ll_zhengwu:
                if (smartRefreshLayout.isLoading() || smartRefreshLayout.isRefreshing()) {
                    return;
                }
                if (presenter.getSort_param().equals("") || presenter.getSort_param().equals("2")) {
                    presenter.setSort_param("1");
                    tv_zhengwu.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                    v_zhengwu.setVisibility(View.VISIBLE);
                    tv_koubei.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                    v_koubei.setVisibility(View.INVISIBLE);
                } else if (presenter.getSort_param().equals("1")) {
                    presenter.setSort_param("");
                    tv_zhengwu.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                    v_zhengwu.setVisibility(View.INVISIBLE);
                    tv_koubei.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                    v_koubei.setVisibility(View.INVISIBLE);
                }
                break;
        }
        // Reached after every accepted tap, so any change of sort reloads the list through
        // onRefresh.
        smartRefreshLayout.autoRefresh();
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

    @Override
    public void refreshData(DesugnerListBean.DataBean _data) {
        // Both banner lists are cleared first, so a refresh replaces the banners instead of
        // appending to them.
        imgesUrl.clear();
        bannerBeanList.clear();
        bannerBeanList.addAll(_data.getBanner());
        for (DesugnerListBean.DataBean.BannerBean mainIndexSlideBean : bannerBeanList) {

            // Each info captures its own bean, so the URL at a given position is the cover image
            // of the banner entry at that position.
            SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return mainIndexSlideBean.getCover_img();
                }
            };

            imgesUrl.add(simpleBannerInfo);
        }


        flybanner.setBannerData(imgesUrl);
        // Images are loaded centre-cropped, using the URL that getXBannerUrl returns for each
        // entry.
        flybanner.loadImage(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleBannerInfo simpleBannerInfo = (SimpleBannerInfo) model;
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideTools.loadImg(DesignerActivity.this, simpleBannerInfo.getXBannerUrl().toString(), imageView);
            }
        });


        //处理数据
        smartRefreshLayout.finishRefresh(true);
        List<DesugnerListBean.DataBean.ListBean> listBeans = _data.getList();
        // An empty list clears the old rows and shows noDataView; otherwise the new page replaces
        // everything.
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(noDataView);
        } else {
            adapter.replaceData(listBeans);
        }

    }

    @Override
    public void loadMoreData(DesugnerListBean.DataBean data) {
        List<DesugnerListBean.DataBean.ListBean> listBeans = data.getList();
        // Load-more is closed even when the page has no rows, and an empty page leaves the list
        // unchanged.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        adapter.addData(listBeans);
    }

    @Override
    public void showError(String msg) {
        // Both indicators are closed because the error may come from either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);


        showMessage(msg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
