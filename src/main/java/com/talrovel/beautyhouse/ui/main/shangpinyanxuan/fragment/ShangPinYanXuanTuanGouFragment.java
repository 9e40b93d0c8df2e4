/*
 * Shows ShangPinTuanGouBean items for the id in the fragment arguments as a vertical list, with
 * ShangPinYanXuanTuanGouPresenter doing the loading. initVariable passes the id to the presenter.
 * initView ties pull-to-refresh to presenter.refreshData and pull-up to loadMoreData(1). initData
 * starts the first refresh. The presenter replies through refreshData, loadMoreData or loadError,
 * and each closes the refresh layout's matching animation. Tapping an item opens
 * TuanGouDetailsActivity. Tapping a child view the adapter registers opens
 * YuYueGongChangZhiZhuangActivity. Both screens receive the item's id parsed to an int under "ID".
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter.ShangPinYanXuanTuanGouAdapter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinTuanGouBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanTuanGouContract;
import com.talrovel.beautyhouse.ui.main.tuangou.TuanGouDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShangPinYanXuanTuanGouFragment extends BaseMvpFragment<ShangPinYanXuanTuanGouPresenter> implements ShangPinYanXuanTuanGouContract.View {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    ShangPinYanXuanTuanGouAdapter shangPinYanXuanTuanGouAdapter;
    private String TAG=ShangPinYanXuanTuanGouFragment.class.getSimpleName();
    /**
     * Set as the adapter's empty view by loadError; tapping it refreshes again.
     */
    private View errorView;
    /**
     * Set as the adapter's empty view when a refresh returns an empty list; tapping it refreshes
     * again.
     */
    private View notDataView;
    @Override
    protected ShangPinYanXuanTuanGouPresenter createPresenter() {
        return new ShangPinYanXuanTuanGouPresenter(this);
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
        shangPinYanXuanTuanGouAdapter = new ShangPinYanXuanTuanGouAdapter();

        // Single-column vertical list. Unlike the grid fragment, no item animator or span handling
        // is changed here.
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(shangPinYanXuanTuanGouAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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
        shangPinYanXuanTuanGouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The bean holds the id as a String, which Integer.parseInt turns into the int the
                // detail screen reads under "ID"; an id that is not a valid int throws
                // NumberFormatException here.
                bundle.putInt("ID", Integer.parseInt(shangPinYanXuanTuanGouAdapter.getData().get(position).getId()));
                Launcher.openActivity(getActivity(), TuanGouDetailsActivity.class, bundle);


            }

        });
        // 报名 opens the sign-up form for this group-buy, as the group-buy list does.
        shangPinYanXuanTuanGouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same "ID" key and parsing as the item click, and adds a fixed "TITLE"
                // string for the opened screen.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", Integer.parseInt(shangPinYanXuanTuanGouAdapter.getData().get(position).getId()));
                bundle.putString("TITLE", "报名提交信息");
                Launcher.openActivity(getActivity(), YuYueGongChangZhiZhuangActivity.class, bundle);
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
    public void refreshData(List<ShangPinTuanGouBean.DataBean> dataList) {
        // Closes the refresh animation first. An empty result still replaces the data with a new
        // empty list, so old entries are cleared before the no-data view is set.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(dataList)) {
            List<ShangPinTuanGouBean.DataBean> list = new ArrayList<>();
            shangPinYanXuanTuanGouAdapter.replaceData(list);
            shangPinYanXuanTuanGouAdapter.setEmptyView(notDataView);
        } else {
            shangPinYanXuanTuanGouAdapter.replaceData(dataList);
        }
    }
    /*加载跟多的数据*/
    @Override
    public void loadMoreData(List<ShangPinTuanGouBean.DataBean> dataList) {
        smartRefreshLayout.finishLoadMore(true);
        // An empty result becomes a new empty list, so addData appends nothing and the rows
        // already shown stay.
        List<ShangPinTuanGouBean.DataBean> list = RuleUtils.isEmptyList(dataList) ? new ArrayList<>() : dataList;
        shangPinYanXuanTuanGouAdapter.addData(list);
    }
    @Override
    public void loadError(String s) {
        ToastUtil.showMessage(this, s);
        // loadError serves both refresh and load-more failures, so it closes both animations,
        // whichever request failed.
        shangPinYanXuanTuanGouAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
