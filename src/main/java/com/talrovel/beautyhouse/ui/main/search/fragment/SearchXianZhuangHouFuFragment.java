/*
 * Search results shown in a single-column list, with pull-to-refresh and load-more delegated to a
 * SearchPresenter set up with type "8" and the text passed to newInstance. The presenter returns
 * pages through refreshData and loadMoreData, and failures through loadError; each one finishes
 * the matching SmartRefreshLayout gesture. An empty refresh clears the list and shows a no-data
 * view, which has no retry handler. Tapping a row opens XianZhuangHouFuDetailsActivity for that
 * row's id. onEmpty and onError are left empty, so only loadError reports failures.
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
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchXianZhuagHouFuAdapter;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.talrovel.beautyhouse.ui.main.search.contract.SearchContract;
import com.talrovel.beautyhouse.ui.main.search.presenter.SearchPresenter;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchXianZhuangHouFuFragment extends BaseMvpFragment<SearchPresenter> implements SearchContract.View {

    /**
     * Inflated in initView and set as the empty view only when a refresh returns no items; no
     * click listener is attached, so tapping it does not refresh.
     */
    View noDataView;
    private String TAG = SearchXianZhuangHouFuFragment.class.getSimpleName();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private String is_attention;
    SearchXianZhuagHouFuAdapter searchXianZhuagHouFuAdapter;
    Data data;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_xianzhuanghoufu;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Stores the search text under "text"; initVariable reads it back through getArguments(), so
     * fragments must be created here.
     */
    public static final SearchXianZhuangHouFuFragment newInstance(String text) {
        SearchXianZhuangHouFuFragment searchXianZhuangHouFuFragment = new SearchXianZhuangHouFuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        searchXianZhuangHouFuFragment.setArguments(bundle);
        return searchXianZhuangHouFuFragment;
    }

    @Override
    public void initVariable() {
        // The fixed type and the search text configure the presenter used by every refresh and
        // load-more below.
        presenter.setType("8");
        presenter.setKeyword(getArguments().getString("text"));
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void initView() {
        // Pulling down calls refreshData and pulling up calls loadMoreData(1); results come back
        // through the view methods further down.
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
        searchXianZhuagHouFuAdapter = new SearchXianZhuagHouFuAdapter(mContext);
        // A single-column vertical list, unlike the staggered grid used for video results.
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(searchXianZhuagHouFuAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide resumes at rest and pauses while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        searchXianZhuagHouFuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id is converted with Integer.valueOf and passed under "ID" to
                // the detail screen.
                bundle.putInt("ID", Integer.valueOf(searchXianZhuagHouFuAdapter.getData().get(position).getId()));
                Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
            }
        });
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    public void initData() {
        // 初始化刷新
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
    public void refreshData(List<SearchBean.DataBean> listBeans) {
        // The spinner is stopped first. An empty or null result replaces the list with a new empty
        // one before showing noDataView, so stale rows from an earlier search do not stay visible.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(listBeans)) {
            List<SearchBean.DataBean> listBeans1 = new ArrayList<>();
            searchXianZhuagHouFuAdapter.replaceData(listBeans1);
            searchXianZhuagHouFuAdapter.setEmptyView(noDataView);
        } else {
            searchXianZhuagHouFuAdapter.replaceData(listBeans);

        }
    }

    @Override
    public void loadMoreData(List<SearchBean.DataBean> listBeans) {
        smartRefreshLayout.finishLoadMore(true);
        // An empty or null page leaves the adapter untouched; the footer has already been finished
        // above.
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        searchXianZhuagHouFuAdapter.addData(listBeans);
    }

    @Override
    public void loadError(String errorMsg) {
        // Both gestures are closed because the failed request may be either kind. The list and its
        // empty view are left as they were, and only a toast reports the error.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        showMessage(errorMsg);
    }

    /**
     * Shows the message as a toast using the fragment's mContext; loadError calls it after
     * finishing both gestures.
     */
    public void showMessage(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

}
