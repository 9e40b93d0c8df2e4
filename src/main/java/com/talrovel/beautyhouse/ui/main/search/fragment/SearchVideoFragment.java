/*
 * Search results shown in a two-column staggered grid with pull-to-refresh and load-more, both
 * driven by a SearchShiPinPresenter. newInstance stores the search text, initVariable hands it and
 * a fixed type to the presenter, and initData starts an automatic refresh. The presenter answers
 * through refreshData, loadMoreData or loadError, each of which closes the pending refresh or
 * load-more gesture. Tapping a card opens PageActivity with the whole loaded list. Tapping an
 * avatar or nickname opens one of four profile screens chosen by the item's group id.
 */
package com.talrovel.beautyhouse.ui.main.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchShiPinListAdapter;
import com.talrovel.beautyhouse.ui.main.search.contract.SearchShiPinContract;
import com.talrovel.beautyhouse.ui.main.search.presenter.SearchShiPinPresenter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import milarel.ui.PageActivity;

/**
 * 搜索视频
 */
public class SearchVideoFragment extends BaseMvpFragment<SearchShiPinPresenter> implements SearchShiPinContract.View {

    private String TAG = SearchVideoFragment.class.getSimpleName();

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Inflated once in initView and set as the adapter's empty view when a refresh returns no
     * items; tapping it starts a new refresh.
     */
    private View notDataView;
    /**
     * Set as the adapter's empty view by loadError; tapping it retries the same way notDataView
     * does.
     */
    private View errorView;
    SearchShiPinListAdapter adapter;
    /**
     * Kept as a field so the scroll listener can reach the same manager to reset its span
     * assignments.
     */
    private StaggeredGridLayoutManager recyclerViewLayoutManager;

    /**
     * Create the fragment only through this method, because initVariable reads the "text" argument
     * from getArguments() without a null check.
     */
    public static final SearchVideoFragment newInstance(String text) {
        SearchVideoFragment searchVideoFragment = new SearchVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        searchVideoFragment.setArguments(bundle);
        return searchVideoFragment;
    }

    @Override
    protected SearchShiPinPresenter createPresenter() {
        return new SearchShiPinPresenter();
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
        // The type is a fixed string. The keyword is the text passed to newInstance, read back
        // from the arguments bundle.
        presenter.setType("3");
        presenter.setKeyword(getArguments().getString("text"));
    }

    @Override
    public void initView() {
        // Both gestures only delegate to the presenter; the spinner or footer is stopped later in
        // refreshData, loadMoreData or loadError.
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
        adapter = new SearchShiPinListAdapter();
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // columns on its own, so gaps are handled by the reset in the scroll listener.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With the item animator set to null, inserts and replacements appear at once, with no
        // item animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clears the cached column of every item on each scroll-state change, so the next
                // layout pass assigns columns again.
                recyclerViewLayoutManager.invalidateSpanAssignments();
                // Images load only while the list is at rest and pause while dragging or settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter's entire current list is cast to Serializable and sent with the
                // tapped index, so the list must be a serializable implementation. Page and
                // keyword are read from static fields of the presenter class, not from this
                // fragment's presenter instance.
                bundle.putSerializable("DATA", (Serializable) adapter.getData());
                bundle.putSerializable("POSTION",position);
                bundle.putString(PageActivity.FROMTYPE, "all");
                bundle.putInt(PageActivity.PAGE, SearchShiPinPresenter.page);
                bundle.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_SEARCH);
                // Each filter id is sent as -1. Only the keyword, the search play mode and the
                // "all" source type carry values.
                bundle.putInt(PageActivity.ALLROOM,-1);
                bundle.putInt(PageActivity.ALLSTYLE,-1);
                bundle.putInt(PageActivity.ALLAPARTMENT,-1);
                bundle.putInt(PageActivity.ROOM,-1);
                bundle.putInt(PageActivity.STYLE,-1);
                bundle.putInt(PageActivity.APARTMENT,-1);
                bundle.putInt(PageActivity.BEFORE_DECORATION_ID,-1);
                bundle.putInt(PageActivity.DECORATION_ID,-1);
                bundle.putInt(PageActivity.AFTER_DECORATION_ID,-1);
                bundle.putString(PageActivity.KEYWORD, SearchShiPinPresenter.keyword);
                Launcher.openActivity(getActivity(), PageActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only the avatar and nickname views are handled; clicks on any other child view
                // do nothing.
                switch (view.getId()) {
                    case R.id.item_head_iv:
                    case R.id.item_nickname_tv:
                        Bundle bundle = new Bundle();
                        // The uid is cast to int. Item lookups use the adapter field, which is the
                        // same adapter as the quickAdapter parameter. A group id of "1" to "4"
                        // picks the screen; any other value opens nothing.
                        bundle.putInt("ID", (int) adapter.getData().get(position).getUid());
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        // Inflated against the RecyclerView's parent so it gets layout params, but not attached,
        // because the adapter adds it when it is set as the empty view.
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
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<Data> dataList) {
        // The refresh is finished first so the spinner stops on both branches. With zero results,
        // the old list is replaced by an empty one, so results from an earlier load do not remain
        // behind the no-data view.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(dataList)) {
            List<Data> dataList1 = new ArrayList<>();
            adapter.replaceData(dataList1);
            adapter.setEmptyView(notDataView);
        } else {
            adapter.replaceData(dataList);
        }
    }

    @Override
    public void loadMoreData(List<Data> dataList) {
        // A null or empty page becomes an empty list, so addData appends nothing, while the footer
        // is still finished above.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(dataList)) {
            dataList = new ArrayList<>();
        }
        adapter.addData(dataList);
    }

    @Override
    public void loadError(String errorMsg) {
        // The toast takes the fragment itself as its argument. The error view becomes the empty
        // view, which the adapter shows only while the list holds no items. Both gestures are
        // finished because the failure may come from either a refresh or a load-more.
        ToastUtil.showMessage(this, errorMsg);
        adapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
