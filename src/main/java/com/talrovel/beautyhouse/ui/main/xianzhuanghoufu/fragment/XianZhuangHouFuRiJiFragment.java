/*
 * Shows a paged list of construction diary entries for the id in the fragment arguments, using the
 * same refresh and load-more flow with the presenter as the review list. Tapping a row opens that
 * diary's detail screen by its id. Rows are separated by a coloured divider decoration. The
 * fragment registers for events but only forwards them to the base class, so no event reloads this
 * list.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter.XianZhuangHouFuRIjIAdapter;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuRIJiBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuRiJiContract;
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

/**
 * 现场后服  施工日记
 */
public class XianZhuangHouFuRiJiFragment extends BaseMvpFragment<XianZhuangHouFuRiJiPresenter> implements XianZhuangHouFuRiJiContract.View {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initView; the view callbacks below assume it already exists.
     */
    XianZhuangHouFuRIjIAdapter adapter;
    private View notDataView;
    private View errorView;

    @Override
    protected XianZhuangHouFuRiJiPresenter createPresenter() {
        return new XianZhuangHouFuRiJiPresenter(this);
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
    public void initVariable() {
        // The arguments must hold a long under "id"; Bundle.getLong returns 0 when it is missing.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the presenter's page by one before it requests the next page.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });


        adapter = new XianZhuangHouFuRIjIAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Adds a divider decoration drawn in the zhuangxiuriji_line colour.
        recycleview.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);

        // 滑动的时候不加载图片
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Images load only when scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                // Reads the tapped row from the adapter field by position and passes that entry's
                // id to the details screen.
                LauncherUtils.toZhuangXiuRiJiDetails(getActivity(), adapter.getData().get(position).getId());
            }
        });
        // Inflated with the RecyclerView's parent for layout params but not attached; it appears
        // only once it is set as the adapter's empty view after an empty refresh.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        // Set as the empty view by loadError; tapping it retries through autoRefresh.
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
        // The first load uses autoRefresh, so it follows the same onRefresh path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEventBus(Event event) {
        // Only the base handling runs here, unlike the review list, which reloads on CommentEvent.
        super.onEventBus(event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<XianZhuangHouFuRIJiBean.DataBean> data) {
        // The spinner is stopped first so it ends on an empty result as well.
        smartRefreshLayout.finishRefresh(true);
        List<XianZhuangHouFuRIJiBean.DataBean> listBeans = data;

        // An empty refresh clears the old rows with a new empty list and shows the no-data view.
        if (RuleUtils.isEmptyList(listBeans)) {

            List<XianZhuangHouFuRIJiBean.DataBean> dataBeans = new ArrayList<>();
            adapter.replaceData(dataBeans);
            adapter.setEmptyView(notDataView);
        } else {
            adapter.replaceData(listBeans);
        }
    }

    @Override
    public void loadMoreData(List<XianZhuangHouFuRIJiBean.DataBean> data) {
        smartRefreshLayout.finishLoadMore(true);
        List<XianZhuangHouFuRIJiBean.DataBean> listBeans = data;
        // An empty load-more page returns without touching the adapter; the presenter's page
        // counter stays advanced.
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        } else {
            adapter.addData(listBeans);
        }
    }

    @Override
    public void loadError(String message) {
        // Closes both spinners because the failing request may have been a refresh or a load-more;
        // the error view only shows while the adapter has no rows.
        ToastUtil.showMessage(this, message);
        adapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
