/*
 * Shows ShangPinShopBean items for the id in the fragment arguments as a two-column staggered
 * grid, with ShangPinYanXuanShopPresenter doing the loading. initVariable passes the id to the
 * presenter. initView ties pull-to-refresh to presenter.refreshData and pull-up to
 * loadMoreData(1). initData starts the first refresh. The presenter answers through refreshData,
 * loadMoreData or loadError, and each of these closes the refresh layout's matching animation.
 * Tapping an item that has images opens an image viewer over all its image paths, and tapping the
 * no-data or error placeholder starts another refresh.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter.ShangPinYanXuanShopAdapter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinShopBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanShopContract;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShangPinYanXuanShopFragment extends BaseMvpFragment<ShangPinYanXuanShopPresenter> implements ShangPinYanXuanShopContract.View {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    ShangPinYanXuanShopAdapter shangPinYanXuanShopAdapter;
    private String TAG=ShangPinYanXuanShopFragment.class.getSimpleName();
    /**
     * Set as the adapter's empty view by loadError; tapping it refreshes again.
     */
    private View errorView;
    /**
     * Set as the adapter's empty view when a refresh returns an empty list; tapping it refreshes
     * again.
     */
    private View notDataView;
    /**
     * Kept as a field so the scroll listener can call invalidateSpanAssignments on it.
     */
    private StaggeredGridLayoutManager recyclerViewLayoutManager;

    @Override
    protected ShangPinYanXuanShopPresenter createPresenter() {
        return new ShangPinYanXuanShopPresenter(this);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_search_shipin;
    }
    @Override
    public void initImmersionBar() {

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
            // Bundle.getLong returns 0 when "id" is absent, so the presenter would then send uid
            // 0.
            presenter.setID(getArguments().getLong("id"));

    }
    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Always one page forward; the presenter keeps the page count and steps it back if
                // the request fails.
                presenter.loadMoreData(1);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });
        // The adapter gets the fragment's context; the click listener below reads its items by
        // position.
        shangPinYanXuanShopAdapter = new ShangPinYanXuanShopAdapter(mContext);
        //        创建布局管理
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        /**
         * 防止第一行到顶部有空白区域
         */
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, replaceData and addData take effect without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(shangPinYanXuanShopAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes which column each item takes at every scroll state change, working
                // with GAP_HANDLING_NONE set above.
                recyclerViewLayoutManager.invalidateSpanAssignments();
                // Glide image requests pause while the list is dragged or settling and resume once
                // it is idle, so images load only when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }

            }
        });
        shangPinYanXuanShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Items with no images do nothing; otherwise each image path is collected in
                // order, and the viewer opens at index 0, the first image.
                if(shangPinYanXuanShopAdapter.getData().get(position).getImgs().size()>0){

                    List<String> list = new ArrayList<>();

                    for (int i=0;i<shangPinYanXuanShopAdapter.getData().get(position).getImgs().size();i++){
                      list.add( shangPinYanXuanShopAdapter.getData().get(position).getImgs().get(i).getPath());
                    }
                    LauncherUtils.toShowPic(mContext,list,0);
                }
            }

        });


        // Inflated against the list's parent so its layout params resolve, but with attachToRoot
        // false; the adapter shows it later through setEmptyView.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }
    @Override
    protected void initData() {
        // autoRefresh fires the onRefresh listener set in initView, so the first load takes the
        // same path as a pull-to-refresh.
        smartRefreshLayout.autoRefresh();
    }
    @Override
    public void showLoading() {
    }
    @Override
    public void dismissLoading() {
    }

    /***以下都是View公用的方法，刷新数据*/
    @Override
    public void refreshData(List<ShangPinShopBean.DataBean> dataList) {
        // Closes the refresh animation first. An empty result still replaces the data with a new
        // empty list, so old items are cleared before the no-data view is set.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(dataList)) {
            List<ShangPinShopBean.DataBean> list = new ArrayList<>();
            shangPinYanXuanShopAdapter.replaceData(list);
            shangPinYanXuanShopAdapter.setEmptyView(notDataView);
        } else {
            shangPinYanXuanShopAdapter.replaceData(dataList);
        }
    }
    /*加载跟多的数据*/
    @Override
    public void loadMoreData(List<ShangPinShopBean.DataBean> dataList) {
        smartRefreshLayout.finishLoadMore(true);
        // An empty result is swapped for a new empty list, so addData appends nothing and the
        // items already shown stay.
        List<ShangPinShopBean.DataBean> list = RuleUtils.isEmptyList(dataList) ? new ArrayList<>() : dataList;
        shangPinYanXuanShopAdapter.addData(list);
    }
    @Override
    public void loadError(String s) {
        ToastUtil.showMessage(this, s);
        // loadError serves both refresh and load-more failures, so it closes both animations,
        // whichever request failed.
        shangPinYanXuanShopAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
