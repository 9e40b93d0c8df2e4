/*
 * Shows one supplier's products in a two-column staggered grid with pull-to-refresh and load-more,
 * backed by ShangPinYanXuanGoodsPresenter. The refresh layout's callbacks ask the presenter for
 * data, and the presenter answers through refreshData, loadMoreData or loadError. Each answer
 * stops the matching indicator and then replaces, appends to or empties the adapter's list. The
 * presenter must get the "id" argument in initVariable before initData starts the first refresh.
 * Tapping an item opens its images in a picture viewer, and the no-data and error views both
 * restart a refresh when tapped.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter.ShangPinYanXuanShopAdapter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinShopBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanGoodsContract;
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

public class ShangPinYanXuanGoodsFragment extends BaseMvpFragment<ShangPinYanXuanGoodsPresenter> implements ShangPinYanXuanGoodsContract.View {

    /**
     * Placeholders the adapter shows while its list is empty; each is inflated once in initView,
     * and tapping either one calls autoRefresh.
     */
    private View notDataView;
    private View errorView;
    /**
     * Kept in a field so the scroll listener can call invalidateSpanAssignments on it.
     */
    private StaggeredGridLayoutManager recyclerViewLayoutManager;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    ShangPinYanXuanShopAdapter shangPinYanXuanShopAdapter;
    private String TAG = ShangPinYanXuanGoodsFragment.class.getSimpleName();

    @Override
    protected ShangPinYanXuanGoodsPresenter createPresenter() {
        return new ShangPinYanXuanGoodsPresenter(this);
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
        // Returning true registers the fragment for bus events; onEventBus here only hands them on
        // to the base class.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
    }

    @Override
    public void initVariable() {
        // The fragment must be created with arguments; Bundle.getLong returns 0 for a missing
        // "id", and the presenter then sends 0 as the uid.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes a step of 1, so the presenter asks for the page after the last one; a
                // refresh sets it back to page 1.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        shangPinYanXuanShopAdapter = new ShangPinYanXuanShopAdapter(mContext);
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items between columns on its own to
        // close gaps; the scroll listener below recomputes span assignments instead.
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(shangPinYanXuanShopAdapter);

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //当收拾滑动时
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Recomputes which column each item belongs in on every scroll-state change, so
                // gaps left by items of different heights are filled on the next layout pass.
                recyclerViewLayoutManager.invalidateSpanAssignments();

                // 停止滑动时恢复图片加载，滑动中暂停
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
                // Only items with at least one image respond; every image path is collected in
                // order and the viewer opens at index 0, the first image.
                if (shangPinYanXuanShopAdapter.getData().get(position).getImgs().size() > 0) {
                    List<String> imgs = new ArrayList<>();
                    for (int x = 0; x < shangPinYanXuanShopAdapter.getData().get(position).getImgs().size(); x++) {
                        imgs.add(shangPinYanXuanShopAdapter.getData().get(position).getImgs().get(x).getPath());
                    }
                    LauncherUtils.toShowPic(mContext, imgs, 0);
                }
            }
        });

        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // resolve without adding it to the hierarchy; the adapter shows it later through
        // setEmptyView.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata,
                (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // autoRefresh shows the header and fires onRefresh, so the first page arrives by the same
        // path as a pull-down.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<ShangPinShopBean.DataBean> dataList) {
        // A null or empty result clears the adapter and shows the no-data view; otherwise the new
        // list replaces every current item, including rows that load-more appended.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(dataList)) {
            List<ShangPinShopBean.DataBean> emptyList = new ArrayList<>();
            shangPinYanXuanShopAdapter.replaceData(emptyList);
            shangPinYanXuanShopAdapter.setEmptyView(notDataView);
        } else {
            shangPinYanXuanShopAdapter.replaceData(dataList);
        }
    }

    @Override
    public void loadMoreData(List<ShangPinShopBean.DataBean> dataList) {
        smartRefreshLayout.finishLoadMore(true);
        // An empty page appends nothing but still stops the footer, so the user can pull up again.
        List<ShangPinShopBean.DataBean> newData = RuleUtils.isEmptyList(dataList) ? new ArrayList<>() : dataList;
        shangPinYanXuanShopAdapter.addData(newData);
    }

    @Override
    public void loadError(String errorStr) {
        ToastUtil.showMessage(this, errorStr);
        // The presenter's refresh and load-more paths land here for a non-1 status and for a network error.
        // The error view replaces the list only while it holds no items. Both indicators are
        // stopped because either request may be running.
        shangPinYanXuanShopAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
