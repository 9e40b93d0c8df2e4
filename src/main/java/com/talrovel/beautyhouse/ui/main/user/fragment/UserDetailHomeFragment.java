/*
 * Shows a user's mixed feed in a two-column staggered grid with pull-down refresh and pull-up
 * loading, and leaves the fetching to UserHomePresenter. initVariable hands the presenter the "id"
 * argument. initView wires the refresh listener, adapter, scroll handling, item clicks and two
 * placeholder views. initData calls autoRefresh, which fires onRefresh and so
 * presenter.refreshData. Results come back through refreshData, loadMoreData or loadError; each
 * one closes the matching indicator on smartRefreshLayout before it updates userHomeListAdapter,
 * and tapping either placeholder starts another refresh.
 */
package com.talrovel.beautyhouse.ui.main.user.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.user.adapter.UserHomeListAdapter;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailHomeBean;
import com.talrovel.beautyhouse.ui.main.user.contract.UserHomeContract;
import com.talrovel.beautyhouse.ui.main.user.presenter.UserHomePresenter;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDetailHomeFragment extends BaseMvpFragment<UserHomePresenter> implements UserHomeContract.View {


    /**
     * Holds both the pull-down refresh and the pull-up load-more indicators, which the result
     * callbacks below must close.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_dt)
    RecyclerView rv_dt;

    /**
     * Its rows are replaced wholesale by refreshData and extended by loadMoreData; item clicks
     * read the tapped row from its data list.
     */
    private UserHomeListAdapter userHomeListAdapter;
    /**
     * Placeholders created in initView: notDataView becomes the adapter's empty view after an
     * empty refresh, errorView after loadError.
     */
    private View notDataView;
    private View errorView;


    @Override
    protected UserHomePresenter createPresenter() {
        return new UserHomePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_detail_home;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    protected void initVariable() {
        // Bundle.getLong returns 0 when the arguments carry no "id" key, so a fragment created
        // without that key passes 0 to the presenter.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    protected void initView() {

        //上拉加载  下拉刷新 监听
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
        //adapter
        userHomeListAdapter = new UserHomeListAdapter();


        //layoutManager
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_dt.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, rows changed by replaceData or addData appear at once, without
        // change animations.
        rv_dt.setItemAnimator(null);
        rv_dt.setAdapter(userHomeListAdapter);




        // Images load only while the list is at rest: Glide requests for this context pause in any
        // non-idle state, such as dragging or settling, and resume once scrolling stops.
        rv_dt.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //加载图片
                    activityIsHave();
                    Glide.with(rv_dt.getContext()).resumeRequests();

                } else {
                    //暂停加载图片
                    activityIsHave();
                    Glide.with(rv_dt.getContext()).pauseRequests();
                }
            }

        });
        userHomeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Navigation depends on the row's type string: "1" opens toZhengWuDetails, "2"
                // toMeiTuKuDetails, "3" toZhuangXiuRiJiDetails, and any other value does nothing;
                // mContext is cast to Activity for the launcher.
                if (userHomeListAdapter.getData().get(position).getType().equals("1")) {
                    LauncherUtils.toZhengWuDetails((Activity) mContext, userHomeListAdapter.getData().get(position).getId());
                } else if (userHomeListAdapter.getData().get(position).getType().equals("2")) {
                    LauncherUtils.toMeiTuKuDetails((Activity) mContext, userHomeListAdapter.getData().get(position).getId());

                } else if (userHomeListAdapter.getData().get(position).getType().equals("3")) {
                    LauncherUtils.toZhuangXiuRiJiDetails((Activity) mContext, userHomeListAdapter.getData().get(position).getId());

                }
            }
        });


        // Inflated against the list's parent so it gets matching layout params, but with
        // attachToRoot false, so it enters the screen only when the adapter uses it as its empty
        // view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_dt.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击空白页执行刷新操作
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) rv_dt.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击空白页执行刷新操作
                smartRefreshLayout.autoRefresh();
            }
        });


    }

    @Override
    protected void initData() {
        // First load: autoRefresh plays the refresh animation and triggers onRefresh in the
        // listener above, which calls presenter.refreshData.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void initImmersionBar() {

    }


    @Override
    public void refreshData(List<UserDetailHomeBean.DataBean> dataBeanList) {
        // Refresh is reported as finished and successful on both branches, an empty result
        // included.
        smartRefreshLayout.finishRefresh(true);
        //数据处理
        if (RuleUtils.isEmptyList(dataBeanList)) {
            // A fresh empty list replaces the old rows, so a refresh that returns nothing clears
            // stale items before notDataView becomes the empty view.
            List<UserDetailHomeBean.DataBean> listData = new ArrayList<>();
            userHomeListAdapter.replaceData(listData);
            userHomeListAdapter.setEmptyView(notDataView);
        } else {
            userHomeListAdapter.replaceData(dataBeanList);
        }
    }

    @Override
    public void loadMoreData(List<UserDetailHomeBean.DataBean> dataBeanList) {
        // Closed first, so the load-more indicator stops even when no rows arrive.
        smartRefreshLayout.finishLoadMore(true);
        List<UserDetailHomeBean.DataBean> adapterData;
        //数据处理
        if (RuleUtils.isEmptyList(dataBeanList)) {
            // A null or empty result becomes an empty list, so addData leaves the rows unchanged;
            // for example, 10 rows plus an empty page stay 10 rows.
            adapterData = new ArrayList<>();
        } else {
            adapterData = dataBeanList;

        }
        userHomeListAdapter.addData(adapterData);

    }

    @Override
    public void loadError(String error) {
        // Either a refresh or a load-more can end here, so both indicators are closed; errorView
        // replaces notDataView as the empty view, which the adapter shows only while it holds no
        // items, so rows already on screen stay.
        ToastUtil.showMessage(this, error);
        userHomeListAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

}
