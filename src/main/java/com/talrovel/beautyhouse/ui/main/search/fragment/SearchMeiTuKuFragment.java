/*
 * Shows keyword search results for search type "2" in a two-column staggered grid, driven by
 * SearchPresenter in the same way as SearchErShouTaoFragment. newInstance puts the keyword into
 * the arguments, and initVariable passes it to the presenter with the type. Pull-to-refresh and
 * load-more call the presenter, whose answers arrive in refreshData, loadMoreData or loadError.
 * Those callbacks fill listAdapter, end the refresh animation and swap in the no-data or error
 * view. Tapping a cell goes to a detail screen through LauncherUtils; tapping the avatar or
 * nickname goes to a profile screen chosen by group_id.
 */
package com.talrovel.beautyhouse.ui.main.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchMeiTuListAdapter;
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
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchMeiTuKuFragment extends BaseMvpFragment<SearchPresenter> implements SearchContract.View {
    private String TAG = SearchMeiTuKuFragment.class.getSimpleName();

    /**
     * The keyword is stored under "text", which initVariable reads back with no null check on
     * getArguments(), so this factory is the way to create the fragment.
     */
    public static final SearchMeiTuKuFragment newInstance(String text) {
        SearchMeiTuKuFragment fragment = new SearchMeiTuKuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_meituku;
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
        // "2" is the type this tab passes; SearchErShouTaoFragment uses the same presenter class
        // with "5".
        presenter.setType("2");
        presenter.setKeyword(getArguments().getString("text"));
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
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The constant 1 goes with every load-more, and the fragment keeps no page count
                // of its own.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Results come back through refreshData, which replaces listAdapter's items
                // instead of appending to them.
                presenter.refreshData();
            }
        });

        listAdapter = new SearchMeiTuListAdapter();
        // Two vertical columns of staggered cells, so items of unequal height pack together
        // without shared row edges.
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, data changes redraw rows without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(listAdapter);
        // Glide requests for the list's context are paused in any state other than idle, including
        // settling after a fling. They resume once scrolling stops.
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
        // Inflated against the RecyclerView's parent for its layout params but not attached to it.
        // refreshData later gives it to listAdapter as the empty view, and tapping it reruns
        // autoRefresh.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartRefreshLayout.autoRefresh();
            }
        });

        // The network-error view is built the same way; loadError installs it as the empty view.
        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the item's id is passed here. The screen that opens and its extras are
                // chosen inside LauncherUtils.toMeiTuKuDetails.
                LauncherUtils.toMeiTuKuDetails(mContext, listAdapter.getData().get(position).getId());
            }
        });
        // Avatar and nickname taps build the same bundle and follow the same group_id chain. A
        // group_id other than "1" to "4" matches nothing and opens no screen, and other child
        // views are ignored.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.item_head_iv:
                        bundle = new Bundle();
                        // The uid is put under "ID" as an int for whichever profile screen
                        // group_id selects.
                        bundle.putInt("ID", listAdapter.getData().get(position).getUid());
                        if (listAdapter.getData().get(position).getGroup_id().equals("1")) {//1用户 2设计师 3现装后服 4品牌
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    // The nickname case repeats the avatar case exactly, so keep the two in step
                    // when routing changes.
                    case R.id.item_nickname_tv:
                        bundle = new Bundle();
                        bundle.putInt("ID", listAdapter.getData().get(position).getUid());
                        if (listAdapter.getData().get(position).getGroup_id().equals("1")) {//1用户 2设计师 3现装后服 4品牌
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener set in initView, so the first results arrive
        // through presenter.refreshData.
        smartRefreshLayout.autoRefresh();
    }


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    SearchMeiTuListAdapter listAdapter;
    int id;
    private View notDataView;
    private View errorView;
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
     * Null is first turned into an empty list. On an empty page notDataView is set and the
     * adapter's current items are cleared; a non-empty page replaces them.
     */
    @Override
    public void refreshData(List<SearchBean.DataBean> data) {
        smartRefreshLayout.finishRefresh(true);
        List<SearchBean.DataBean> listBeans = data;
        if (listBeans == null) {
            listBeans = new ArrayList<>();
        }
        if (RuleUtils.isEmptyList(listBeans)) {
            listAdapter.setEmptyView(notDataView);
            listAdapter.replaceData(listBeans);
        } else {
            listAdapter.replaceData(listBeans);
        }
    }

    /**
     * A null page becomes an empty list before addData, so a missing or empty page adds no items
     * and only ends the load-more animation.
     */
    @Override
    public void loadMoreData(List<SearchBean.DataBean> data) {
        smartRefreshLayout.finishLoadMore(true);
        List<SearchBean.DataBean> listBeans = data;
        if (listBeans == null) {
            listBeans = new ArrayList<>();
        }
        listAdapter.addData(listBeans);
    }

    @Override
    public void loadError(String s) {
        // The message is shown in a toast, and errorView becomes the empty view. listAdapter shows
        // it only when it holds no items, so results already on screen stay visible after a failed
        // load-more.
        ToastUtil.showMessage(this, s);
        listAdapter.setEmptyView(errorView);
        // Both finish calls run, so whichever of refresh or load-more was in progress stops
        // animating.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

}
