/*
 * Shows search results of one type in a pull-to-refresh, two-column staggered list, and opens
 * detail screens when an entry or its author is tapped. The search text arrives through the "text"
 * argument set by newInstance, and initVariable stores it on a SearchPresenter together with the
 * fixed type "6". Pull-down, the first automatic refresh and taps on the empty or error
 * placeholder all go through SmartRefreshLayout to presenter.refreshData, while pull-up calls
 * presenter.loadMoreData. Results come back through the SearchContract.View callbacks. These stop
 * the matching spinner and replace or append the adapter's list, which the click handlers then
 * index by position.
 */
package com.talrovel.beautyhouse.ui.main.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchZhengWuAnLiListAdapter;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.talrovel.beautyhouse.ui.main.search.contract.SearchContract;
import com.talrovel.beautyhouse.ui.main.search.presenter.SearchPresenter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchZhengWuAnLiFragment extends BaseMvpFragment<SearchPresenter> implements SearchContract.View {

    private String TAG = SearchZhengWuAnLiFragment.class.getSimpleName();

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initView. The click handlers read entries from its getData() by the clicked
     * position, so they always see the list left by the last refresh or load-more.
     */
    SearchZhengWuAnLiListAdapter adapter;
    /**
     * Placeholder that the adapter shows when its list is empty after a refresh. Tapping it starts
     * a new refresh.
     */
    private View notDataView;
    /**
     * Placeholder for failed loads. loadError sets it as the adapter's empty view, so it shows
     * only while the list holds no items.
     */
    private View errorView;

    /**
     * Stores the search text under the "text" key. initVariable reads that key back from
     * getArguments(), so the fragment must be created through this method.
     */
    public static final SearchZhengWuAnLiFragment newInstance(String text) {
        SearchZhengWuAnLiFragment fragment = new SearchZhengWuAnLiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_zhengwuanli;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initVariable() {
        // The type and keyword are set only here. Each later refresh and load-more goes through
        // the same presenter instance.
        presenter.setType("6");
        presenter.setKeyword(getArguments().getString("text"));
    }

    @Override
    public void initView() {
        // One listener handles both gestures. Pull-down calls presenter.refreshData and pull-up
        // calls presenter.loadMoreData(1). The spinners are stopped again in refreshData,
        // loadMoreData or loadError.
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

        adapter = new SearchZhengWuAnLiListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped entry by its id. mContext is cast to
                // Activity, so it must be the hosting activity.
                LauncherUtils.toZhengWuDetails((Activity) mContext, SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A nickname tap puts the entry's uid into the bundle under "ID", and its group_id
                // picks the profile screen. For example, group_id "2" opens
                // DesignerDetailsActivity with ID = uid. A group_id other than "1" to "4" opens
                // nothing.
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.item_nickname_tv:
                        bundle = new Bundle();
                        bundle.putInt("ID", SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getUid());
                        if (SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    // An avatar tap is routed exactly like a nickname tap.
                    case R.id.item_head_iv:
                        bundle = new Bundle();
                        bundle.putInt("ID", SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getUid());
                        if (SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (SearchZhengWuAnLiFragment.this.adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        // This vertical staggered grid has two columns. Because it is set after the linear
        // manager, it is the one the list keeps.
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, replaceData and addData redraw rows without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);

        // Glide requests for this context are paused while the list is dragged or flinging. They
        // resume once the list settles to SCROLL_STATE_IDLE, so images load only when scrolling
        // stops.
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
        // Inflated against the RecyclerView's parent to get layout params, but not attached. The
        // adapter attaches it itself as its empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh shows the refresh header and fires onRefresh, which runs the search
                // again.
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
    public void initData() {
        // The first load goes through autoRefresh rather than a direct presenter call. The header
        // animation and the onRefresh path are therefore the same as for a user pull.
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

    /**
     * Stops the refresh spinner, then replaces the whole list. A null result becomes an empty
     * list. Because notDataView is set as the empty view first, an empty or null result shows that
     * placeholder instead of rows.
     */
    @Override
    public void refreshData(List<SearchBean.DataBean> data) {
        smartRefreshLayout.finishRefresh(true);

        if (data == null) {
            data = new ArrayList<>();
        }
        adapter.setEmptyView(notDataView);
        adapter.replaceData(data);
    }

    /**
     * Stops the load-more footer and appends the new entries after the existing ones. A null
     * result is treated as an empty list, so nothing is added.
     */
    @Override
    public void loadMoreData(List<SearchBean.DataBean> data) {
        smartRefreshLayout.finishLoadMore(true);

        if (data == null) {
            data = new ArrayList<>();
        }
        adapter.addData(data);
    }

    /**
     * Either request can fail, so both the refresh and load-more indicators are finished.
     * errorView becomes the empty view and appears only if the list is empty; rows loaded earlier
     * stay on screen.
     */
    @Override
    public void loadError(String s) {
        ToastUtil.showMessage(this, s);
        adapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
