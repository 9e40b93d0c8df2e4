/*
 * Shows keyword search results of type "9" in a vertical list with pull-to-refresh and load-more.
 * newInstance stores the keyword, initVariable hands it and the type to a SearchPresenter, and
 * initData starts a refresh through the listener set up in initView. Results come back through the
 * SearchContract.View callbacks: refreshData replaces the rows or shows the no-data view, and
 * loadError shows a toast and closes both indicators as failed. Tapping a row opens
 * ShangPinYanXuanDetailsActivity for that row's id.
 */
package com.talrovel.beautyhouse.ui.main.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.bean.Data;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchShangPinYanXuanAdapter;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.talrovel.beautyhouse.ui.main.search.contract.SearchContract;
import com.talrovel.beautyhouse.ui.main.search.presenter.SearchPresenter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 商品严选
 */
public class SearchShangPinYanXuanFragment extends BaseMvpFragment<SearchPresenter> implements SearchContract.View {

    private String TAG = SearchShangPinYanXuanFragment.class.getSimpleName();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    SearchShangPinYanXuanAdapter mAdapter;
    Data data;
    View noDataView;
    private String is_attention;

    /**
     * @param text
     * @return 搜索商品严选
     */
    public static final SearchShangPinYanXuanFragment newInstance(String text) {
        SearchShangPinYanXuanFragment mFragment = new SearchShangPinYanXuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_shangpinyanxuan;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initVariable() {
        // The refresh and load-more calls below pass no query of their own, so the type and
        // keyword set here are what they search with; getArguments() is only non-null for a
        // fragment built through newInstance.
        presenter.setType("9");
        presenter.setKeyword(getArguments().getString("text"));
    }

    @Override
    protected boolean regEvent() {
        return true;
    }


    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Neither call changes the list directly; rows change only when results arrive
                // through refreshData or loadError.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        mAdapter = new SearchShangPinYanXuanAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        // Glide image loading is paused while the list is being dragged or flung and resumed once
        // it settles to SCROLL_STATE_IDLE.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, so the id passed under "ID" is the
                // one of the tapped row.
                bundle.putInt("ID", mAdapter.getData().get(position).getId());
                Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
            }
        });
        // The RecyclerView's parent is passed only for layout params, and attachToRoot is false;
        // refreshData later gives this view to the adapter as its empty view.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener registered in initView, so the first search
        // runs without the user pulling down.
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
    public void refreshData(List<SearchBean.DataBean> data) {
        // The refresh indicator is closed before the empty check, so it also stops when nothing is
        // found.
        smartRefreshLayout.finishRefresh(true);
        List<SearchBean.DataBean> listBeans = data;
        if (RuleUtils.isEmptyList(listBeans)) {
            // A new empty list removes rows left from an earlier search: a keyword that gave 10
            // rows, then one that gives none, leaves 0 rows and the no-data view.
            mAdapter.replaceData(new ArrayList<>());
            mAdapter.setEmptyView(noDataView);
            return;
        }
        mAdapter.replaceData(listBeans);

    }

    @Override
    public void loadMoreData(List<SearchBean.DataBean> data) {

    }

    @Override
    public void loadError(String s) {
        // Both indicators are finished as failed, whichever of refresh or load-more was running.
        ToastUtil.showMessage(this, s);
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }
}
