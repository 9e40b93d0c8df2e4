/*
 * Shows keyword search results of type "1" in a vertical list with pull-to-refresh and load-more.
 * Each row opens a profile screen chosen by its group id. newInstance stores the keyword,
 * initVariable passes it and the type to a SearchPresenter, and initData starts the first refresh
 * through the listener set in initView. Results return through refreshData, which replaces the
 * rows or shows the no-data view, loadMoreData, which appends them, and loadError, which shows a
 * toast and the network-error view. Tapping the no-data view or the error view starts another
 * refresh.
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
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchUserAdapter;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.talrovel.beautyhouse.ui.main.search.contract.SearchContract;
import com.talrovel.beautyhouse.ui.main.search.presenter.SearchPresenter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

/**
 * 搜索 用户
 */
public class SearchUserFragment extends BaseMvpFragment<SearchPresenter> implements SearchContract.View {

    private String TAG = SearchUserFragment.class.getSimpleName();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private SearchUserAdapter searchUserAdapter;
    private View errorView;
    private View notDataView;

    /**
     * The keyword is stored under "text", the key initVariable reads; a fragment created without
     * this method has no arguments for initVariable to read.
     */
    public static final SearchUserFragment newInstance(String text) {
        SearchUserFragment mFragment = new SearchUserFragment();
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
    protected int getLayoutResId() {
        return R.layout.fragment_search_user;
    }

    @Override
    protected void initVariable() {
        // Type "1" and the keyword are set once; the refresh and load-more calls pass no query, so
        // every request uses them.
        presenter.setType("1");
        presenter.setKeyword(getArguments().getString("text"));
    }

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both gestures only delegate to the presenter; the list changes when refreshData,
                // loadMoreData or loadError is called back.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        searchUserAdapter = new SearchUserAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(searchUserAdapter);
        // Glide image loading is paused during drags and flings and resumed when the list reaches
        // SCROLL_STATE_IDLE.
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
        searchUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's own id goes under "ID", and its group id picks the screen: "1"
                // UserDetailsActivity, "2" DesignerDetailsActivity, "3"
                // XianZhuangHouFuDetailsActivity, "4" ShangPinYanXuanDetailsActivity. For example,
                // id 7 with group id "3" opens XianZhuangHouFuDetailsActivity with ID 7, and any
                // other group id opens nothing.
                bundle.putInt("ID", searchUserAdapter.getData().get(position).getId());
                if (searchUserAdapter.getData().get(position).getGroup_id().equals("1")) {
                    Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                } else if (searchUserAdapter.getData().get(position).getGroup_id().equals("2")) {
                    Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                } else if (searchUserAdapter.getData().get(position).getGroup_id().equals("3")) {
                    Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (searchUserAdapter.getData().get(position).getGroup_id().equals("4")) {
                    Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                }
            }
        });
        // The RecyclerView's parent is used only for layout params and the view is not attached;
        // refreshData sets it as the empty view, and tapping it reruns the search.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        // loadError shows this view after a failure; tapping it calls autoRefresh, which leads
        // back through onRefresh to presenter.refreshData.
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
        // autoRefresh fires the onRefresh listener registered in initView, so the first search
        // runs without a pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<SearchBean.DataBean> data) {
        smartRefreshLayout.finishRefresh(true);
        List<SearchBean.DataBean> listBeans = data;
        // An empty result clears the old rows, sets the no-data view and returns.
        if (RuleUtils.isEmptyList(listBeans)) {
            // The adapter's list is cleared in place, which the RecyclerView is not told about, so
            // the notifyDataSetChanged below is what removes the old rows and brings up the empty
            // view.
            searchUserAdapter.getData().clear();
            searchUserAdapter.setEmptyView(notDataView);
            searchUserAdapter.notifyDataSetChanged();
            return;
        }
        searchUserAdapter.replaceData(listBeans);

    }

    @Override
    public void loadMoreData(List<SearchBean.DataBean> data) {
        // An empty page only closes the load-more indicator and keeps the current rows; a
        // non-empty page is appended after them.
        smartRefreshLayout.finishLoadMore(true);
        List<SearchBean.DataBean> listBeans = data;
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        searchUserAdapter.addData(listBeans);
    }

    @Override
    public void loadError(String s) {
        ToastUtil.showMessage(this, s);
        // The error view replaces the list only when the adapter has no rows, since
        // BaseQuickAdapter shows its empty view only for empty data; rows from earlier pages stay
        // on screen after a failed load-more.
        searchUserAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
