/*
 * Shows a designer's home tab: a header with profile text and a two-column honor grid, above a
 * two-column staggered feed of mixed posts that supports pull-to-refresh and load-more. initView
 * builds the header, both adapters, the scroll and click listeners and the two placeholder views,
 * and initData starts an automatic refresh. A single presenter response fills the header through
 * loadData and the feed through refreshData. Later pages arrive through loadMoreData and failures
 * through loadError. Tapping a feed item opens a detail screen chosen by the item's type string.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.DesignerDetail_DT_Adapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.DetailHonorAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsHomeResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsHomeContract;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerDetailHomeFragment extends BaseMvpFragment<DesignerDetailsFragmentPresenter> implements DesignerDetailsHomeContract.View {

    @Override
    protected DesignerDetailsFragmentPresenter createPresenter() {
        return new DesignerDetailsFragmentPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sjs_detail_home;
    }

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_dt)
    RecyclerView rv_dt;
    private DesignerDetail_DT_Adapter designerDetail_dt_adapter;

    @Override
    protected void initVariable() {
        // The id comes from the fragment arguments, 0 if the key is missing. It must be set before
        // the refresh in initData, because every request sends it as uid.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    protected void initView() {
        // The header is inflated on its own, without attaching, and later handed to the feed
        // adapter. Its child views are therefore looked up on headerView instead of being bound
        // from the fragment layout.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.head_designer_detail_dt, (ViewGroup) rv_dt.getParent(), false);

        tv_kbf=headerView.findViewById(R.id.tv_kbf);
        tv_grjs=headerView.findViewById(R.id.tv_grjs);
        tv_fwdq=headerView.findViewById(R.id.tv_fwdq);
        tv_fwbj=headerView.findViewById(R.id.tv_fwbj);
        tv_cysj=headerView.findViewById(R.id.tv_cysj);
        tv_ssgs=headerView.findViewById(R.id.tv_ssgs);
        rv_ryzs=headerView.findViewById(R.id.rv_ryzs);
        tv_city=headerView.findViewById(R.id.tv_city);


        ryzsPicShowAdapter = new DetailHonorAdapter();
        // Honors lay out two per row. With the item animator removed, replacing the honor list in
        // loadData redraws the grid without change animations.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_ryzs.setLayoutManager(manager);
        rv_ryzs.setItemAnimator(null);
        rv_ryzs.setAdapter(ryzsPicShowAdapter);

        ryzsPicShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LauncherUtils.toRongYuDetails(mContext,ryzsPicShowAdapter.getData().get(position).getId());
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes a step of 1. DesignerDetailsFragmentPresenter adds it to its page counter
                // before requesting, so page 1 becomes page 2.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        designerDetail_dt_adapter = new DesignerDetail_DT_Adapter(mContext);
        // Added before the adapter is attached, so the profile section is the first row and
        // scrolls away with the feed.
        designerDetail_dt_adapter.addHeaderView(headerView);
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items on its own to close column gaps.
        // The scroll listener below calls invalidateSpanAssignments instead.
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv_dt.setLayoutManager(recyclerViewLayoutManager);
        // No item animations run when feed cells are replaced or appended.
        rv_dt.setItemAnimator(null);
        rv_dt.setAdapter(designerDetail_dt_adapter);

        rv_dt.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Logs every scroll event at verbose level with a fixed message.
                Log.v("onScrolled", "11");

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Drops cached span assignments and requests a layout, so items are spread over
                // the two columns again whenever scrolling starts, settles or stops.
                recyclerViewLayoutManager.invalidateSpanAssignments();
                // Pause image loading while the list scrolls, resume when it stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(rv_dt.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(rv_dt.getContext()).pauseRequests();
                }
            }
        });


        designerDetail_dt_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type string picks the detail screen. "1", "2", "3" and "4" each open a
                // different screen with the item's id converted by Integer.valueOf, and any other
                // type does nothing on tap.
                if (designerDetail_dt_adapter.getData().get(position).getType().equals("1")) {
                    LauncherUtils.toZhengWuDetails((Activity) mContext, Integer.valueOf(designerDetail_dt_adapter.getData().get(position).getId()));

                } else if (designerDetail_dt_adapter.getData().get(position).getType().equals("2")) {

                    LauncherUtils.toMeiTuKuDetails(mContext,Integer.valueOf(designerDetail_dt_adapter.getData().get(position).getId()));
                } else if (designerDetail_dt_adapter.getData().get(position).getType().equals("3")) {
                    LauncherUtils.toShiPinDetails((Activity) mContext, Integer.valueOf(designerDetail_dt_adapter.getData().get(position).getId()));

                } else if (designerDetail_dt_adapter.getData().get(position).getType().equals("4")) {
                    LauncherUtils.toZhuangXiuRiJiDetails((Activity) mContext, Integer.valueOf(designerDetail_dt_adapter.getData().get(position).getId()));

                }

            }
        });
        // Like the header, both placeholders are inflated against the list's parent without
        // attaching. The adapter shows them as its empty view, and a tap on either calls
        // autoRefresh, which runs onRefresh and so presenter.refreshData again.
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
        // Starts the first load through the refresh listener so the indicator shows. The
        // presenter's response then fills both the header and the first feed page.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void initImmersionBar() {

    }


    private StaggeredGridLayoutManager recyclerViewLayoutManager;
    private View headerView;
    /**
     * These header views are assigned in initView from headerView and written only by loadData.
     */
    TextView tv_kbf, tv_grjs, tv_fwdq, tv_fwbj, tv_cysj, tv_ssgs;

    TextView tv_city;

    private DetailHonorAdapter ryzsPicShowAdapter;

    RecyclerView rv_ryzs;
    private View notDataView;
    private View errorView;

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<DesignerDetailsHomeResponse.DataBean.ListBean> data) {
        // An empty or null refresh clears the feed but sets no no-data view, so the header stays
        // visible above an empty list. Only a network-error view left as the empty view by an
        // earlier failure gives way to the no-data view.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(data)) {
            List<DesignerDetailsHomeResponse.DataBean.ListBean> list = new ArrayList<>();
            if (errorView.getParent() != null) {
                designerDetail_dt_adapter.setEmptyView(notDataView);
            }
            designerDetail_dt_adapter.replaceData(list);

        } else {
            designerDetail_dt_adapter.replaceData(data);
        }
    }

    @Override
    public void loadMoreData(List<DesignerDetailsHomeResponse.DataBean.ListBean> data) {
        // An empty page appends nothing, and the footer is closed as successful, so the user can
        // pull for more again.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(data)) {
            data = new ArrayList<>();
        }
        designerDetail_dt_adapter.addData(data);
    }

    @Override
    public void loadError(String errorMsg) {
        ToastUtil.showMessage(this, errorMsg);
        // Replaces any no-data view. The adapter shows it only while the feed has no items, so a
        // failed load-more over existing posts shows just the toast.
        designerDetail_dt_adapter.setEmptyView(errorView);

        // Both indicators are closed because the error may come from either a refresh or a
        // load-more request.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void loadData(DesignerDetailsHomeResponse designerDetailsHomeResponse) {

        // Score and introduction are set as received. The five fields below fall back to a fixed
        // placeholder when empty, and the "" + turns each value into a String.
        tv_kbf.setText(designerDetailsHomeResponse.getData().getWordMouthScore());
        tv_grjs.setText(designerDetailsHomeResponse.getData().getIntroduce());

        tv_fwdq.setText(TextUtils.isEmpty(designerDetailsHomeResponse.getData().getService_area()) ? "暂无" : "" + designerDetailsHomeResponse.getData().getService_area());
        tv_fwbj.setText(TextUtils.isEmpty(designerDetailsHomeResponse.getData().getService_charge()) ? "暂无" : "" + designerDetailsHomeResponse.getData().getService_charge());
        tv_cysj.setText(TextUtils.isEmpty(designerDetailsHomeResponse.getData().getWorking_hours()) ? "暂无" : "" + designerDetailsHomeResponse.getData().getWorking_hours());
        tv_ssgs.setText(TextUtils.isEmpty(designerDetailsHomeResponse.getData().getCorporate_name()) ? "暂无" : "" + designerDetailsHomeResponse.getData().getCorporate_name());
        tv_city.setText(TextUtils.isEmpty(designerDetailsHomeResponse.getData().getCity()) ? "暂无" : "" + designerDetailsHomeResponse.getData().getCity());
        // The honor grid is fully replaced on every home response, including each pull-to-refresh.
        ryzsPicShowAdapter.replaceData(designerDetailsHomeResponse.getData().getHonorList());


    }

    @Override
    public void showMsg(String msg_) {
        // Shows the presenter's message as a toast.
        ToastUtil.showMessage(this, msg_);
    }
}
