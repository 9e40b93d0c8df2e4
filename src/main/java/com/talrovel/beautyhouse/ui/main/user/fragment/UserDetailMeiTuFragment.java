/*
 * Shows a user's pictures in a two-column staggered grid with pull-down refresh and pull-up
 * loading, and leaves the fetching to UserHomeMeiTuPresenter. initVariable passes the "id"
 * argument to the presenter. initView wires the refresh listener, adapter, scroll handling, item
 * clicks and the empty and error placeholders. initData starts the first autoRefresh, which
 * reaches presenter.refreshData through onRefresh. Results come back through refreshData,
 * loadMoreData or loadError; each one closes the matching indicator before it changes
 * userMeiTuListAdapter, and tapping a placeholder refreshes again.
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
import com.talrovel.beautyhouse.ui.main.user.adapter.UserMeiTuListAdapter;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailMeiTuBean;
import com.talrovel.beautyhouse.ui.main.user.contract.UserHomeMeiTuContract;
import com.talrovel.beautyhouse.ui.main.user.presenter.UserHomeMeiTuPresenter;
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

public class UserDetailMeiTuFragment extends BaseMvpFragment<UserHomeMeiTuPresenter> implements UserHomeMeiTuContract.View {


    private String TAG = UserDetailMeiTuFragment.class.getSimpleName();

    /**
     * Carries both the refresh and load-more indicators; every result callback below closes one or
     * both of them.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Placeholders built in initView: notDataView is set as the empty view after an empty refresh,
     * errorView after loadError.
     */
    private View notDataView;
    private View errorView;
    /**
     * Replaced wholesale on refresh and appended to on load-more; clicks read the tapped row's id
     * from it.
     */
    private UserMeiTuListAdapter userMeiTuListAdapter;

    @Override
    protected UserHomeMeiTuPresenter createPresenter() {
        return new UserHomeMeiTuPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_home_zhengwuanli;
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Returns true for the base class's regEvent hook; onEventBus below adds nothing beyond the
     * super call.
     */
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
        // With no "id" key in the arguments, Bundle.getLong gives 0, and that is what the
        // presenter receives.
        presenter.setID(getArguments().getLong("id"));

    }


    @Override
    public void initView() {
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
        userMeiTuListAdapter = new UserMeiTuListAdapter();
        //layoutManager
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // Without an item animator, replaced or appended rows show at once, with no change
        // animation.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(userMeiTuListAdapter);


        // Glide requests for this context pause while the list is dragged or settling and resume
        // when it returns to SCROLL_STATE_IDLE, so images load only while the list is at rest.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //加载图片
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();

                } else {
                    //暂停加载图片
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }

        });
        userMeiTuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens toMeiTuKuDetails with its own id; mContext is cast to Activity
                // for the launcher.
                LauncherUtils.toMeiTuKuDetails((Activity) mContext, userMeiTuListAdapter.getData().get(position).getId());
            }
        });


        // Gets its layout params from the list's parent without being attached; it appears only
        // once the adapter uses it as its empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击空白页执行刷新操作
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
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
        // Starts the first load: autoRefresh animates the header and calls onRefresh, which asks
        // the presenter to refresh.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void refreshData(List<UserDetailMeiTuBean.DataBean> dataBeanList) {
        // Closed as successful before the data is examined, so the header stops even for an empty
        // result.
        smartRefreshLayout.finishRefresh(true);
        //数据处理
        if (RuleUtils.isEmptyList(dataBeanList)) {
            // A new empty list clears whatever the last refresh showed, and notDataView then fills
            // the empty area.
            List<UserDetailMeiTuBean.DataBean> listData = new ArrayList<>();
            userMeiTuListAdapter.replaceData(listData);
            userMeiTuListAdapter.setEmptyView(notDataView);
        } else {
            userMeiTuListAdapter.replaceData(dataBeanList);
        }
    }

    @Override
    public void loadMoreData(List<UserDetailMeiTuBean.DataBean> dataBeanList) {
        // Finished first so the footer stops whether or not rows arrive.
        smartRefreshLayout.finishLoadMore(true);
        List<UserDetailMeiTuBean.DataBean> adapterData;
        //数据处理
        if (RuleUtils.isEmptyList(dataBeanList)) {
            // A null or empty page turns into an empty list, so addData changes nothing; 20 rows
            // plus an empty page remain 20 rows.
            adapterData = new ArrayList<>();
        } else {
            adapterData = dataBeanList;

        }
        userMeiTuListAdapter.addData(adapterData);

    }

    @Override
    public void loadError(String error) {
        // This may answer either a refresh or a load-more, so both indicators are finished;
        // errorView is set as the empty view, which the adapter shows only while it holds no rows.
        ToastUtil.showMessage(this, error);
        userMeiTuListAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }


}
