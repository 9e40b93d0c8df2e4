/*
 * Shows a home page for the id passed in the fragment arguments: a block of text fields filled
 * from the response and a paged RecyclerView of items. A SmartRefreshLayout drives loading:
 * pull-to-refresh calls presenter.refreshData and pull-up calls presenter.loadMoreData. The
 * presenter answers through loadData, refreshData, loadMoreData or loadError, and each answer
 * closes the matching indicator. Two inflated placeholder views, one for an empty result and one
 * for failure, both restart the refresh when tapped. Tapping an item opens DongTaiPicActivity with
 * that item's id.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.DongTaiPicActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter.XianZhuangHouFu_DT_Adapter;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuHomeBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuDetailHomeContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class XianZhuangHouFuDetailHomeFragment extends BaseMvpFragment<XianZhuangHouFuDetailsFragmentPresenter> implements XianZhuangHouFuDetailHomeContract.View {
    /**
     * Installed as the adapter's empty view after a failed request; tapping it starts a new
     * refresh.
     */
    private View errorView;
    /**
     * Installed as the adapter's empty view when a refresh returns no items; tapping it refreshes
     * again.
     */
    private View notDataView;

    /**
     * 口碑分
     */
    @BindView(R.id.tv_kbf)
    TextView tv_kbf;

    /**
     * 服务介绍
     */
    @BindView(R.id.tv_fwjs)
    TextView tv_fwjs;

    /**
     * 装修地区
     */
    @BindView(R.id.tv_zxdq)
    TextView tv_zxdq;
    /**
     * 装修报价
     */
    @BindView(R.id.tv_zxbj)
    TextView tv_zxbj;
    /**
     * 联系电话
     */
    @BindView(R.id.tv_lxdh)
    TextView tv_lxdh;
    /**
     * 详细地址
     */
    @BindView(R.id.tv_xxdz)
    TextView tv_xxdz;


    @BindView(R.id.rv_dt)
    RecyclerView rv_dt;

    /* 下拉更新需要 */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private XianZhuangHouFu_DT_Adapter xianZhuangHouFu_dt_adapter;

    @Override
    protected XianZhuangHouFuDetailsFragmentPresenter createPresenter() {
        return new XianZhuangHouFuDetailsFragmentPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_xzhf_detail_home;
    }

    @Override
    protected void initVariable() {
        // Requires arguments that carry a long under "id". getArguments() returns null when no
        // arguments were set, which would throw here. The id must be in place before initData
        // starts the first refresh.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes a step of 1, which the presenter adds to its page number, so pages are
                // requested one after another.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        xianZhuangHouFu_dt_adapter = new XianZhuangHouFu_DT_Adapter(mContext);

        rv_dt.setLayoutManager(new LinearLayoutManager(mContext));
        rv_dt.setAdapter(xianZhuangHouFu_dt_adapter);
        rv_dt.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Glide requests are paused while the list is moving and resumed once scrolling
                // stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(rv_dt.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(rv_dt.getContext()).pauseRequests();
                }
            }

        });


        xianZhuangHouFu_dt_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入动态详情
                Bundle bundle = new Bundle();

                // Reads the id from the adapter's own data at the clicked position and passes it
                // as a String under "id".
                bundle.putString("id", xianZhuangHouFu_dt_adapter.getData().get(position).getId());
                Launcher.openActivity(getActivity(), DongTaiPicActivity.class, bundle);
            }
        });

        // Inflated against the list's parent for its layout params but not attached (false), so
        // the adapter can install it as its empty view later.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_dt.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) rv_dt.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the first load through the same path as a user pull, which ends in onRefresh and
        // presenter.refreshData.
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
    public void refreshData(List<XianZhuangHouFuHomeBean.ListBean> data) {
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(data)) {
            // Clearing to an empty list is needed because the adapter shows its empty view only
            // when it holds no items; old items would otherwise hide notDataView.
            xianZhuangHouFu_dt_adapter.replaceData(new ArrayList<XianZhuangHouFuHomeBean.ListBean>());
            xianZhuangHouFu_dt_adapter.setEmptyView(notDataView);
            return;
        }
        xianZhuangHouFu_dt_adapter.replaceData(data);
    }

    @Override
    public void loadMoreData(List<XianZhuangHouFuHomeBean.ListBean> data) {
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(data)) {
            // An empty page leaves the current list as it is; the indicator is already closed.
            return;
        }
        xianZhuangHouFu_dt_adapter.addData(data);
    }

    @Override
    public void loadError(String msg) {
        ToastUtil.showMessage(this, msg);
        // The error view shows only when the adapter has no items, so a failed load-more after
        // data is shown keeps the list visible.
        xianZhuangHouFu_dt_adapter.setEmptyView(errorView);

        // Both indicators are closed because this method serves failures of either refresh or
        // load-more.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void loadData(XianZhuangHouFuHomeBean data) {
        tv_kbf.setText(data.getWordMouthScore());
        tv_fwjs.setText(data.getIntroduce());
        // Area and charge fall back to the placeholder text 暂无 when empty; the other fields are
        // set as returned.
        tv_zxdq.setText(TextUtils.isEmpty(data.getService_area())?"暂无":(""+data.getService_area()));
        tv_zxbj.setText(TextUtils.isEmpty(data.getService_charge())?"暂无":(""+data.getService_charge()));
        tv_lxdh.setText(data.getPhone());
        tv_xxdz.setText(data.getAddress());
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}
