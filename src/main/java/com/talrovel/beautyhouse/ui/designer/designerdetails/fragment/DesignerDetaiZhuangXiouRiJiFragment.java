/*
 * Shows a designer's diary entries as a list inside a designer detail screen, with pull-to-refresh
 * and load-more. The fragment reads the designer id from its arguments into the presenter.
 * initData then starts an automatic refresh, and its listener asks the presenter for data. The
 * presenter answers through refreshData, loadMoreData and loadError, which replace or append
 * adapter items and swap in a no-data or network-error placeholder. Tapping either placeholder
 * restarts the refresh, and each result callback closes the matching refresh or load-more
 * indicator.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.DesignerDteailRIjIAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsRiJiResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsRiJiContract;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerDetaiZhuangXiouRiJiFragment extends BaseMvpFragment<DesignerDetailsRiJiPresenter> implements DesignerDetailsRiJiContract.View {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sjs_detail_zhuangxiouriji;
    }

    @Override
    protected DesignerDetailsRiJiPresenter createPresenter() {
        return new DesignerDetailsRiJiPresenter(this);
    }

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_riji)
    RecyclerView rv_riji;
    DesignerDteailRIjIAdapter myAdapter;

    @Override
    protected void initVariable() {
        // getLong gives 0 when the key is absent. The id must reach the presenter before the first
        // refresh in initData starts a request.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    protected void initView() {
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_riji.setLayoutManager(linearLayoutManager);
        myAdapter = new DesignerDteailRIjIAdapter(mContext);
        rv_riji.setAdapter(myAdapter);
        // Pause image loading while the list scrolls, resume when it stops
        rv_riji.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(rv_riji.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(rv_riji.getContext()).pauseRequests();
                }
            }
        });


        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Converts the tapped entry's id with Integer.valueOf, then opens that diary
                // entry's detail screen.
                LauncherUtils.toZhuangXiuRiJiDetails((Activity) mContext, Integer.valueOf(myAdapter.getData().get(position).getId()));

            }
        });

        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params but stays out of the view hierarchy until the adapter shows it as its empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_riji.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh shows the refresh header and fires onRefresh, so a tap reruns
                // presenter.refreshData just as a pull does.
                smartRefreshLayout.autoRefresh();
            }
        });

        // Inflated the same way as the no-data view. loadError puts it in place, and a tap
        // likewise retries the refresh.
        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) rv_riji.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });


    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh listener rather than calling the presenter
        // directly, so the refresh indicator shows while the request runs.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void initImmersionBar() {

    }
    private View notDataView;

    @Override
    public void refreshData(List<DesignerDetailsRiJiResponse.DataBean> data) {
        // Ends the refresh animation first, whether or not any items came back.
        smartRefreshLayout.finishRefresh(true);
        // An empty result clears the list with a new empty list and installs the no-data
        // placeholder, which also replaces an error view left by an earlier loadError.
        if (RuleUtils.isEmptyList(data)) {
            List<DesignerDetailsRiJiResponse.DataBean> list = new ArrayList<>();
            myAdapter.replaceData(list);
            myAdapter.setEmptyView(notDataView);

        } else {
            myAdapter.replaceData(data);
        }
    }

    @Override
    public void loadMoreData(List<DesignerDetailsRiJiResponse.DataBean> data) {
        // An empty page appends nothing, and the footer is still closed as successful, so the user
        // can pull for more again.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(data)) {
            data = new ArrayList<>();
        }
        myAdapter.addData(data);
    }

    private View errorView;

    @Override
    public void loadError(String errorMsg) {
        ToastUtil.showMessage(this, errorMsg);
        // The adapter shows the empty view only while it holds no items, so a failed load-more
        // over an existing list shows just the toast.
        myAdapter.setEmptyView(errorView);

        // Both indicators are closed because the failure may come from either a refresh or a
        // load-more request.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
