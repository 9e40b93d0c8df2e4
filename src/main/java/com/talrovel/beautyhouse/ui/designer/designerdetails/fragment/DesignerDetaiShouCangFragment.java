/*
 * Shows rows fetched for the id in the fragment arguments in a two-column staggered grid, under a
 * header of four tabs that each choose a type code. A tab click marks that tab selected, stores
 * its code in the presenter and reloads through autoRefresh. The presenter's type then also
 * decides which detail screen an item tap opens. Pulls, load-more, and taps on the no-data or
 * error view all go to the same presenter, whose replies arrive in refreshData, loadMoreData or
 * loadError. Glide image requests pause while the grid scrolls and resume when it comes to rest.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.DesignerDetail_SC_Adapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsSCResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsSCContract;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerDetaiShouCangFragment extends BaseMvpFragment<DesignerDetailsSCPresenter> implements DesignerDetailsSCContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_shoucang)
    RecyclerView rv_shoucang;

    /**
     * Two vertical columns, configured in initView.
     */
    private StaggeredGridLayoutManager recyclerViewLayoutManager;

    /**
     * Added as the adapter's header, so the tabs scroll with the grid and stay in place when
     * replaceData swaps the rows.
     */
    private View headerView; // 头部
    /**
     * The four tabs act as one choice: each click handler selects its own tab and clears the other
     * three.
     */
    private TextView tv_meitu; // 美图库
    private TextView tv_zhnengwu; // 整屋
    private TextView tv_shipin; // 视频
    private TextView tv_riji; // 日记


    private View notDataView; // 缺省图
    private View errorView; // 缺省图

    DesignerDetail_SC_Adapter myAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sjs_detail_shoucang;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initVariable() {
        // Expects a long under "id". Type "1" is the default and matches the tab that initView
        // preselects.
        presenter.setID(getArguments().getLong("id"));
        presenter.setType("1");
    }

    @Override
    protected DesignerDetailsSCPresenter createPresenter() {
        return new DesignerDetailsSCPresenter(this);
    }

    @Override
    protected void initView() {
        headerView = getActivity().getLayoutInflater().inflate(R.layout.head_designer_detail_sc, (ViewGroup) rv_shoucang.getParent(), false);

        tv_meitu = headerView.findViewById(R.id.tv_meitu);
        // Preselected so the header agrees with the type "1" set in initVariable before any click.
        tv_meitu.setSelected(true);
        tv_zhnengwu = headerView.findViewById(R.id.tv_zhnengwu);
        tv_shipin = headerView.findViewById(R.id.tv_shipin);
        tv_riji = headerView.findViewById(R.id.tv_riji);
        tv_meitu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_meitu.setSelected(true);
                tv_zhnengwu.setSelected(false);
                tv_shipin.setSelected(false);
                tv_riji.setSelected(false);
                presenter.setType("1");
                // Reloads for the new type through onRefresh; rows of the old type stay visible
                // until refreshData replaces them.
                smartRefreshLayout.autoRefresh();
            }
        });
        tv_zhnengwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_meitu.setSelected(false);
                tv_zhnengwu.setSelected(true);
                tv_shipin.setSelected(false);
                tv_riji.setSelected(false);
                // This second tab sends "3" while the third sends "2", so the codes do not follow
                // tab order. onItemClick maps them back the same way, so here "3" leads to
                // toZhengWuDetails.
                presenter.setType("3");
                smartRefreshLayout.autoRefresh();
            }
        });
        tv_shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_meitu.setSelected(false);
                tv_zhnengwu.setSelected(false);
                tv_shipin.setSelected(true);
                tv_riji.setSelected(false);
                presenter.setType("2");
                smartRefreshLayout.autoRefresh();
            }
        });
        tv_riji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_meitu.setSelected(false);
                tv_zhnengwu.setSelected(false);
                tv_shipin.setSelected(false);
                tv_riji.setSelected(true);
                presenter.setType("4");
                smartRefreshLayout.autoRefresh();
            }
        });

        // 上拉下拉监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The presenter's answer to this request arrives in loadMoreData or loadError.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reached by a manual pull and by every tab click, empty-view tap and initData
                // through autoRefresh.
                presenter.refreshData();

            }
        });


        // The header is attached before the adapter reaches the RecyclerView, and it is kept apart
        // from the data list that refreshData and loadMoreData change.
        myAdapter = new DesignerDetail_SC_Adapter(mContext);
        // 设置头部内容
        myAdapter.addHeaderView(headerView);

        // 设置布局管理器
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 0 is GAP_HANDLING_NONE, so the manager does not move items between the two columns to
        // close gaps, and tiles keep their places when the user scrolls back.
        recyclerViewLayoutManager.setGapStrategy(0);
        rv_shoucang.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, replacing or appending data runs no change animations on the
        // tiles.
        rv_shoucang.setItemAnimator(null);
        rv_shoucang.setAdapter(myAdapter);


        // 设置滑动时，图片停止加载
        rv_shoucang.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle resumes Glide requests for this context. Any other state, whether dragging
                // or settling, pauses them, so images load only once the grid rests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(rv_shoucang.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(rv_shoucang.getContext()).pauseRequests();
                }
            }
        });

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads this screen's presenter's type, so a tap opens the detail screen for the
                // selected tab; any other code opens nothing.
                if (presenter.type.equals("1")) {
                    // The row id is parsed from its value to an int. The "1" launcher takes the
                    // context as is, while the other three cast it to Activity.
                    LauncherUtils.toMeiTuKuDetails(mContext, Integer.valueOf(myAdapter.getData().get(position).getId()));
                } else if (presenter.type.equals("2")) {
                    LauncherUtils.toShiPinDetails((Activity) mContext, Integer.valueOf(myAdapter.getData().get(position).getId()));
                } else if (presenter.type.equals("3")) {
                    LauncherUtils.toZhengWuDetails((Activity) mContext, Integer.valueOf(myAdapter.getData().get(position).getId()));
                } else if (presenter.type.equals("4")) {
                    LauncherUtils.toZhuangXiuRiJiDetails((Activity) mContext, Integer.valueOf(myAdapter.getData().get(position).getId()));
                }
            }
        });


        // The parent is given for layout params only; the adapter attaches the view when it
        // becomes the empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_shoucang.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {

                                           @Override
                                           public void onClick(View v) {
                                               smartRefreshLayout.autoRefresh();
                                           }
                                       }
        );

        // Set as the empty view by loadError; tapping it reloads for the current tab's type.
        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) rv_shoucang.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {

                                         @Override
                                         public void onClick(View v) {
                                             smartRefreshLayout.autoRefresh();
                                         }
                                     }
        );
    }

    @Override
    protected void initData() {

        // The first load runs through autoRefresh with the type "1" that initVariable set.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    @Override
    public void refreshData(List<DesignerDetailsSCResponse.DataBean> data) {

        // Stopped before the branch, so the header finishes whether or not rows came back.
        smartRefreshLayout.finishRefresh(true);

        // An empty or null page clears the grid; the tab header stays, as it is not part of the
        // data. A network-error view left as the empty view by an earlier failure gives way to
        // the no-data view.
        if (RuleUtils.isEmptyList(data)) {
            List<DesignerDetailsSCResponse.DataBean> emptyList = new ArrayList<>();
            if (errorView.getParent() != null) {
                myAdapter.setEmptyView(notDataView);
            }
            // A new list is passed because data itself may be null.
            myAdapter.replaceData(emptyList);
            return;
        }
        // replaceData drops the rows of earlier pages and earlier tabs, so later load-more pages
        // append to this one.
        myAdapter.replaceData(data);
    }

    @Override
    public void loadMoreData(List<DesignerDetailsSCResponse.DataBean> data) {
        smartRefreshLayout.finishLoadMore(true);

        // A null or empty page is appended as an empty list, which leaves the current rows
        // unchanged.
        List<DesignerDetailsSCResponse.DataBean> dataResults = RuleUtils.isEmptyList(data) ? new ArrayList<>() : data;

        myAdapter.addData(dataResults);
    }

    @Override
    public void loadError(String s) {

        // The adapter shows errorView only while it has no rows, so a failed load-more leaves the
        // earlier rows in place.
        ToastUtil.showMessage(this, s);

        myAdapter.setEmptyView(errorView);

        // Both indicators are stopped because the failure may belong to either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);

    }
}
