/*
 * Shows a two-column staggered grid of videos whose endpoint and title depend on the "from" extra.
 * Pull-to-refresh and load-more are handed to ZhuangXiouBiKanShiPinPresenter, which calls back
 * refreshData, loadMoreData or loadError on this view. The presenter's static page counter is
 * shared state: it is read here when an item is tapped, so the player screen gets the full list,
 * the tapped position and the last page requested. The no-data and network-error views are built
 * once in initView and are swapped in as the adapter's empty view.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxioubikan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchShiPinListAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxioubikan.contract.ZhuangXiouBiKanShiPinContract;
import com.talrovel.beautyhouse.ui.main.zhuangxioubikan.presenter.ZhuangXiouBiKanShiPinPresenter;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import milarel.ui.PageActivity;

public class ZhuangXiouBiKanActivity extends BaseActivity<ZhuangXiouBiKanShiPinPresenter> implements ZhuangXiouBiKanShiPinContract.View {

    private String TAG = ZhuangXiouBiKanActivity.class.getSimpleName();
    /**
     * Read from the intent extras in initVariable; "0" and "1" are the only values that pick an
     * endpoint and title.
     */
    private String from = "";
    private String id = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    SearchShiPinListAdapter adapter;
    private StaggeredGridLayoutManager recyclerViewLayoutManager;
    /**
     * Both views are inflated once in initView and shown through the adapter's empty view; tapping
     * either one starts a new refresh.
     */
    private View notDataView;
    private View errorView;

    @Override
    protected ZhuangXiouBiKanShiPinPresenter createPresenter() {
        return new ZhuangXiouBiKanShiPinPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.sjs_top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxioubikan;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
    }

    @Override
    public void initVariable() {
        // Expects the launching intent to carry extras with "from"; any value other than "0" or
        // "1" leaves the presenter's default URL and the toolbar's default title.
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        id = bundle.getString("id");
        if (from.equals("0")) {
            toolbar.setTitle("装修必看");
            presenter.setUrl("https://api.decor.example/api/Decorationdiary/decorationMustSee");
        } else if (from.equals("1")){
            toolbar.setTitle("短视频");
            presenter.setUrl("https://api.decor.example/api/WholeHouse/shortVideo");
            // The id only matters for this endpoint, because the presenter adds it to the request
            // only when its URL equals the short-video address.
            presenter.setId(id);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);  //隐藏真实的顶部标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The argument is the step, not a page number: the presenter adds it to its
                // current page, so page 1 becomes page 2.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });

        adapter = new SearchShiPinListAdapter();

        // Two vertical columns; item heights can differ, so rows do not line up.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // With gap handling off, the layout manager does not move items to fill gaps. Calling
        // invalidateSpanAssignments on each scroll-state change makes the next layout recompute
        // which column each item goes in.
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // No item animator, so replaceData and addData redraw the list without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerViewLayoutManager.invalidateSpanAssignments();
                // Image loads are paused while the list moves and resumed once it settles. The
                // isFinishing check skips Glide when the activity is already closing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing())
                        Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    if (!isFinishing())
                        Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast assumes the adapter's list object is Serializable.
                bundle.putSerializable("DATA", (Serializable) adapter1.getData());
                bundle.putSerializable("POSTION", position);
                bundle.putString(PageActivity.FROMTYPE, "all");
                // The static page is the last page requested, or the earlier one if a load-more
                // failed and stepped back.
                bundle.putInt(PageActivity.PAGE, ZhuangXiouBiKanShiPinPresenter.page);
                if (from.equals("0")) {
                    bundle.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_ZXBK);
                } else if (from.equals("1")) {
                    bundle.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_ZXBK);
                }
                bundle.putInt(PageActivity.ALLROOM, -1);
                bundle.putInt(PageActivity.ALLSTYLE, -1);
                bundle.putInt(PageActivity.ALLAPARTMENT, -1);
                bundle.putInt(PageActivity.ROOM, -1);
                bundle.putInt(PageActivity.STYLE, -1);
                bundle.putInt(PageActivity.APARTMENT, -1);
                bundle.putInt(PageActivity.BEFORE_DECORATION_ID, -1);
                bundle.putInt(PageActivity.DECORATION_ID, -1);
                bundle.putInt(PageActivity.AFTER_DECORATION_ID, -1);
                Launcher.openActivity(ZhuangXiouBiKanActivity.this, PageActivity.class, bundle);
            }
        });

        // Passing the RecyclerView's parent with attachToRoot false lets the layout params resolve
        // against it without adding the view to it.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh fires the onRefresh listener above, so a retry goes through
                // presenter.refreshData and restarts at page 1.
                smartRefreshLayout.autoRefresh();
            }
        });

        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initData() {
        // The first load also goes through the refresh listener rather than calling the presenter
        // directly.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Left empty: the refresh layout's own indicator and the empty and error views show these
     * states instead.
     */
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
    public void refreshData(List<Data> dataList) {
        smartRefreshLayout.finishRefresh(true);
        // A null or empty first page clears the old items and shows the no-data view in their
        // place.
        if (RuleUtils.isEmptyList(dataList)) {
            List<Data> list = new ArrayList<>();
            adapter.replaceData(list);
            adapter.setEmptyView(notDataView);
        } else {
            adapter.replaceData(dataList);
        }
    }

    @Override
    public void loadMoreData(List<Data> dataList) {
        smartRefreshLayout.finishLoadMore(true);
        List<Data> list;
        if (RuleUtils.isEmptyList(dataList)) {
            // An empty page adds nothing, but the load-more indicator above is still finished.
            list = new ArrayList<>();
        } else {
            list = dataList;
        }
        adapter.addData(list);
    }

    @Override
    public void loadError(String errorMsg) {
        ToastUtil.showMessage(this, errorMsg);
        // The adapter shows its empty view only when it has no items, so after a failed load-more
        // the items already shown stay visible.
        adapter.setEmptyView(errorView);
        // Both indicators are finished because this error can come from either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
