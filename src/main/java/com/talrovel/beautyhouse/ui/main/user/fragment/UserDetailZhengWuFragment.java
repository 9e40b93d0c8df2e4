/*
 * Shows one user's items in a paged list filled by UserHomeZhengWuPresenter. Pull-to-refresh calls
 * the presenter's refreshData and pull-up calls its loadMoreData; the presenter answers through
 * the refreshData, loadMoreData and loadError callbacks below. The user id comes from the "id"
 * argument and reaches the presenter in initVariable, which has to happen before the first refresh
 * because every request sends it. initData starts the first load through autoRefresh, so the first
 * page and every reload take the same path. Two inflated views, one for no data and one for
 * errors, each retry with a refresh when tapped.
 */
package com.talrovel.beautyhouse.ui.main.user.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.user.adapter.UserZhengWuAdapter;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailZhengWuBean;
import com.talrovel.beautyhouse.ui.main.user.contract.UserHomeZhengWuContract;
import com.talrovel.beautyhouse.ui.main.user.presenter.UserHomeZhengWuPresenter;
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

public class UserDetailZhengWuFragment extends BaseMvpFragment<UserHomeZhengWuPresenter> implements UserHomeZhengWuContract.View{
    private String TAG = UserDetailZhengWuFragment.class.getSimpleName();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set as the adapter's empty view after a refresh that returns no items; the adapter shows it
     * only while its list is empty.
     */
    private View notDataView;
    private View errorView;

    /**
     * Built in initView, so the list callbacks below rely on initView having run first.
     */
    UserZhengWuAdapter userZhengWuAdapter;

    @Override
    protected UserHomeZhengWuPresenter createPresenter() {
        return new UserHomeZhengWuPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_home_zhengwuanli;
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
        // Bundle.getLong gives 0 when the "id" key is absent, and getArguments must not be null
        // here.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter adds this 1 to its page counter, so after a refresh at page 1 this
                // asks for page 2, then 3, and so on.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });
        // The long id is cast to int, so a value outside the int range wraps for the adapter while
        // the presenter keeps the full long.
        userZhengWuAdapter = new UserZhengWuAdapter((int) getArguments().getLong("id"));
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(userZhengWuAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list is dragged or flinging and resumed once
                // it settles, which keeps scrolling smooth.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {//滑动的时候和停在中间的时候暂停
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        userZhengWuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, and mContext must be an Activity or
                // the cast throws.
                LauncherUtils.toZhengWuDetails((Activity) mContext, userZhengWuAdapter.getData().get(position).getId());
            }
        });

        // The list's parent is passed only for layout parameters and the view is not attached
        // (false), because the adapter attaches it once it is set as the empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata,
                (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh shows the header and fires onRefresh above, so a tap reloads from
                // page 1.
                smartRefreshLayout.autoRefresh();
            }
        });

        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror,
                (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Going through the refresh layout rather than calling the presenter directly runs the
        // header animation, so finishRefresh in the callbacks has something to close.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<UserDetailZhengWuBean.DataBean> data) {
        // Closed first so the header stops whatever the data turns out to be.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(data)) {
            // When isEmptyList is true, the old items are replaced by a fresh empty list rather
            // than by data, which clears the previous page and lets the no-data view show.
            List<UserDetailZhengWuBean.DataBean> list = new ArrayList<>();
            userZhengWuAdapter.replaceData(list);
            userZhengWuAdapter.setEmptyView(notDataView);
        } else {
            userZhengWuAdapter.replaceData(data);
        }
    }

    @Override
    public void loadMoreData(List<UserDetailZhengWuBean.DataBean> data) {
        // Only the load-more footer is closed here; when isEmptyList is true an empty list is
        // appended, so the list stays as it was.
        smartRefreshLayout.finishLoadMore(true);
        List<UserDetailZhengWuBean.DataBean> list;
        if (RuleUtils.isEmptyList(data)) {
            list = new ArrayList<>();
        } else {
            list = data;
        }
        userZhengWuAdapter.addData(list);
    }

    @Override
    public void loadError(String message) {
        // Used for both refresh and load-more failures, so both header and footer are closed;
        // errorView appears only while the list is empty, so items already loaded stay on screen
        // after a failed load-more.
        ToastUtil.showMessage(this, message);
        userZhengWuAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
