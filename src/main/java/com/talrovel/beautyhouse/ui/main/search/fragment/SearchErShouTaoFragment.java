/*
 * Shows keyword search results for search type "5" in a two-column staggered grid, driven by
 * SearchPresenter. newInstance stores the keyword in the fragment arguments, and initVariable
 * passes it to the presenter together with the type. Pull-to-refresh and load-more call the
 * presenter, whose answers arrive in refreshData, loadMoreData or loadError. Those callbacks fill
 * the adapter, end the SmartRefreshLayout animation and swap in the no-data or error view. Tapping
 * a cell opens its detail screen; tapping the avatar or nickname opens a profile screen chosen by
 * the item's group_id.
 */
package com.talrovel.beautyhouse.ui.main.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.ershoutao.ErShouTaoDetailActivity;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchErShouTaoListAdapter;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.talrovel.beautyhouse.ui.main.search.contract.SearchContract;
import com.talrovel.beautyhouse.ui.main.search.presenter.SearchPresenter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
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

public class SearchErShouTaoFragment extends BaseMvpFragment<SearchPresenter> implements SearchContract.View {
    private String TAG = SearchErShouTaoFragment.class.getSimpleName();

    /**
     * Stores the keyword under "text", the key initVariable reads back. initVariable calls
     * getArguments() with no null check, so the fragment has to be created through this factory.
     */
    public static final SearchErShouTaoFragment newInstance(String text) {
        SearchErShouTaoFragment fragment = new SearchErShouTaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_ershoutao;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initVariable() {
        // The type string is what sets this tab's presenter apart from SearchMeiTuKuFragment's,
        // which passes "2" to the same presenter class.
        presenter.setType("5");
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
                // The constant 1 is passed on every load-more, and the fragment keeps no page
                // count of its own.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reply comes back through refreshData, which replaces the adapter's items
                // instead of appending to them.
                presenter.refreshData();
            }
        });
        adapter = new SearchErShouTaoListAdapter();
        // Two vertical columns of staggered cells, so items of unequal height pack together
        // without shared row edges.
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, replaceData and addData redraw rows without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);
        // Glide requests for the list's context are tied to scroll state. Any non-idle state,
        // including settling after a fling, pauses them, and returning to idle resumes them.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //当屏幕停止滚动，加载图片
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else { //当屏幕滚动且用户使用的触碰或手指还在屏幕上，停止加载图片
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        // A tap on the cell body opens ErShouTaoDetailActivity. The item id is turned into a
        // String with +"" before it is stored under "ID".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", adapter.getData().get(position).getId()+"");
                Launcher.openActivity(getActivity(),ErShouTaoDetailActivity.class,bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle;
                // Only the avatar and nickname views are handled; taps on any other child view do
                // nothing. Both cases build the same bundle and follow the same group_id chain, so
                // a routing change in one must be copied to the other.
                switch (view.getId()) {
                    case R.id.item_head_iv:
                        bundle = new Bundle();
                        // The uid is put under "ID" as an int, unlike the String id of the item
                        // click.
                        bundle.putInt("ID", adapter.getData().get(position).getUid());
                        // group_id is compared as a string. A value other than "1" to "4" matches
                        // no branch, and the tap opens nothing.
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {//1用户 2设计师 3现装后服 4品牌
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    case R.id.item_nickname_tv:
                        bundle = new Bundle();
                        bundle.putInt("ID", adapter.getData().get(position).getUid());
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {//1用户 2设计师 3现装后服 4品牌
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        // Inflating against the RecyclerView's parent with attachToRoot false gives the view that
        // parent's layout params without adding it to the parent. refreshData later hands it to
        // the adapter as the empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartRefreshLayout.autoRefresh();
            }
        });

        // The network-error view is built the same way; loadError installs it, and tapping it
        // starts a refresh.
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
        // autoRefresh plays the refresh animation and fires the onRefresh listener set in
        // initView, so the first results load through presenter.refreshData.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Null events are ignored, and no event is handled beyond the base class call.
        if (null == event)
            return;

    }

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    SearchErShouTaoListAdapter adapter;
    private String is_attention;//是否关注
    private View notDataView;
    private View errorView;
    /**
     * Holds the list from the latest refreshData call. Load-more pages go to the adapter through
     * addData and are not added here.
     */
    List<SearchBean.DataBean> data;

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
    public void refreshData(List<SearchBean.DataBean> beans) {
        data = beans;
        smartRefreshLayout.finishRefresh(true);
        List<SearchBean.DataBean> listBeans = data;
        // An empty page replaces the items with a new empty list before notDataView is set, so old
        // results do not stay visible under the no-data view.
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(notDataView);
        } else {
            adapter.replaceData(listBeans);
        }
    }

    @Override
    public void loadMoreData(List<SearchBean.DataBean> data) {
        List<SearchBean.DataBean> listBeans = data;
        smartRefreshLayout.finishLoadMore(true);
        // An empty next page adds nothing. The load-more animation has already been ended above,
        // so the user can pull again.
        if (RuleUtils.isEmptyList(listBeans)) {
        } else {
            adapter.addData(listBeans);
        }
    }

    @Override
    public void loadError(String s) {
        // errorView is set as the empty view, and the adapter shows it only while it holds no
        // items. Results already on screen stay visible after a failed load-more.
        ToastUtil.showMessage(this, s);
        adapter.setEmptyView(errorView);
        // Both finish calls run, so whichever of refresh or load-more was in progress stops
        // animating.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
