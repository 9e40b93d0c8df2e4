/*
 * Shows a two-column staggered grid of store entries for the id passed in the fragment arguments,
 * loaded page by page through XianZhuangHouFuShopPresenter. initVariable hands the id to the
 * presenter, initView wires pull-to-refresh and load-more to refreshData and loadMoreData(1), and
 * initData starts the first refresh. The presenter calls back refreshData, loadMoreData or
 * loadError, which fill the adapter, swap in the empty or error view and close the refresh
 * indicators. Tapping an item that has images opens the image viewer on all of its image paths.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter.XianZhuangHouFuShopAdapter;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuShopBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuShopContract;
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

public class XianZhuangHouFuShopFragment extends BaseMvpFragment<XianZhuangHouFuShopPresenter> implements XianZhuangHouFuShopContract.View {

    private String TAG = XianZhuangHouFuShopFragment.class.getSimpleName();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected XianZhuangHouFuShopPresenter createPresenter() {
        return new XianZhuangHouFuShopPresenter(this);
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
        // The arguments must hold a long under "id"; if the key is missing, getLong returns 0 and
        // that is posted as uid.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Always asks for one page past the current one; the presenter keeps the counter
                // and rolls it back if the load fails.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });
        shangPinYanXuanShopAdapter = new XianZhuangHouFuShopAdapter(mContext);

        // Two columns; GAP_HANDLING_NONE keeps the manager from reshuffling items between spans on
        // its own, and the span assignments are invalidated on each scroll state change instead.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, replaceData and addData update items without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(shangPinYanXuanShopAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clears the cached span assignments on every scroll state change, so the next
                // layout pass re-measures item positions in both columns.
                recyclerViewLayoutManager.invalidateSpanAssignments();
                // Pause image loading while scrolling, resume when idle
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        shangPinYanXuanShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item with no images does nothing on tap. Otherwise every image path is
                // collected in order and the viewer opens at index 0.
                if (shangPinYanXuanShopAdapter.getData().get(position).getImgs().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int x = 0; x < shangPinYanXuanShopAdapter.getData().get(position).getImgs().size(); x++) {
                        list.add(shangPinYanXuanShopAdapter.getData().get(position).getImgs().get(x).getPath());
                    }
                    LauncherUtils.toShowPic(mContext, list, 0);
                }
            }
        });

        // Inflated against the RecyclerView's parent to get layout params but not attached; the
        // adapter shows it through setEmptyView when a refresh returns nothing.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries: autoRefresh fires onRefresh, which calls
                // presenter.refreshData.
                smartRefreshLayout.autoRefresh();
            }
        });
        // Shown by loadError, and like the empty view it retries with a refresh when tapped.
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
        // autoRefresh shows the header and fires onRefresh, so the first page loads through the
        // same path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    XianZhuangHouFuShopAdapter shangPinYanXuanShopAdapter;


    @Override
    public void refreshData(List<XianZhuangHouFuShopBean.ListBean> dataList) {
        // Closes the refresh header as successful before the list is replaced.
        smartRefreshLayout.finishRefresh(true);

        final List<XianZhuangHouFuShopBean.ListBean> list;


        // When RuleUtils.isEmptyList reports the page empty, the adapter is cleared and
        // notDataView is set; otherwise the new page replaces the old data outright.
        if (RuleUtils.isEmptyList(dataList)) {
            list = new ArrayList<>();
            shangPinYanXuanShopAdapter.replaceData(list);
            shangPinYanXuanShopAdapter.setEmptyView(notDataView);
        } else {
            list = dataList;
            shangPinYanXuanShopAdapter.replaceData(list);
        }

    }

    @Override
    public void loadMoreData(List<XianZhuangHouFuShopBean.ListBean> dataList) {
        smartRefreshLayout.finishLoadMore(true);
        final List<XianZhuangHouFuShopBean.ListBean> list;
        // An empty result still goes to addData as an empty list, so nothing is appended and the
        // footer closed above is the only visible change.
        if (RuleUtils.isEmptyList(dataList)) {
            list = new ArrayList<>();
        } else {
            list = dataList;
        }
        shangPinYanXuanShopAdapter.addData(list);
    }

    private View notDataView, errorView;
    private StaggeredGridLayoutManager recyclerViewLayoutManager;

    @Override
    public void loadError(String s) {
        // Handles both refresh and load-more failures, so both indicators are closed; the error
        // view is set as the adapter's empty view, so it shows only when the adapter holds no
        // items.
        ToastUtil.showMessage(this, s);
        shangPinYanXuanShopAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
