/*
 * Shows a paged, vertical list of ShangPinKouBeiBean entries for the item whose id arrives in the
 * fragment arguments, backed by ShangPinYanXuanKouBeiPresenter. Pull-down and pull-up call the
 * presenter, which answers through refreshData, loadMoreData or loadError. These stop the matching
 * indicator and replace, extend or empty the adapter's list. A CommentEvent arriving on the event
 * bus reloads the list through autoRefresh. Tapping an entry's avatar or title opens a details
 * screen for that entry's uid, and the screen is chosen by its group id.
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
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.CommentEvent;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter.ShangPinYanXuanKouBeiAdapter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinKouBeiBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanKouBeiContract;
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

public class ShangPinYanXuanKouBeiFragment extends BaseMvpFragment<ShangPinYanXuanKouBeiPresenter> implements ShangPinYanXuanKouBeiContract.View {

    private View notDataView;
    private View errorView;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    ShangPinYanXuanKouBeiAdapter shangPinYanXuanKouBeiAdapter;
    private String TAG = ShangPinYanXuanKouBeiFragment.class.getSimpleName();

    @Override
    protected ShangPinYanXuanKouBeiPresenter createPresenter() {
        return new ShangPinYanXuanKouBeiPresenter(this);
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
        // Returning true registers the fragment for bus events, which onEventBus below reacts to.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        // Null events are ignored, and of the rest only a CommentEvent acts: autoRefresh fires
        // onRefresh, so presenter.refreshData runs and the list reloads.
        if (event == null){
            return;
        }

        if (event instanceof CommentEvent){
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initVariable() {
        // The fragment must be created with arguments; Bundle.getLong returns 0 when "id" is
        // absent, and that 0 is what the presenter receives.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes 1 to the presenter's loadMoreData each time the footer triggers.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        shangPinYanXuanKouBeiAdapter = new ShangPinYanXuanKouBeiAdapter(mContext);
        // A single-column linear list, so no span recalculation is needed here, unlike the
        // staggered grid, and the default item animator stays in place.
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(shangPinYanXuanKouBeiAdapter);

        // Pauses Glide requests while the list is dragged or settling and resumes them once it is
        // idle, so images are not fetched during a fling.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //当收拾滑动时
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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

        // Only child views with ids head_iv and title_tv are handled; clicks on any other child id
        // fall through the switch and do nothing.
        shangPinYanXuanKouBeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.head_iv:
                        Bundle bundle = new Bundle();
                        // The entry's uid goes into the bundle under "ID" as an int, and group_id
                        // chooses the screen: "1" UserDetailsActivity, "2"
                        // DesignerDetailsActivity, "3" XianZhuangHouFuDetailsActivity, "4"
                        // ShangPinYanXuanDetailsActivity. Any other value opens nothing.
                        bundle.putInt("ID", shangPinYanXuanKouBeiAdapter.getData().get(position).getUid());
                        if (shangPinYanXuanKouBeiAdapter.getData().get(position).getGroup_id().equals("1")) {
                            // 会员
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (shangPinYanXuanKouBeiAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        }else if (shangPinYanXuanKouBeiAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        }else if (shangPinYanXuanKouBeiAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    case R.id.title_tv:
                        // Reuses the bundle variable declared in the head_iv case, because switch
                        // cases share one scope. It is assigned a new Bundle because that earlier
                        // assignment does not run when this case is reached directly.
                        bundle = new Bundle();
                        bundle.putInt("ID", shangPinYanXuanKouBeiAdapter.getData().get(position).getUid());
                        if (shangPinYanXuanKouBeiAdapter.getData().get(position).getGroup_id().equals("1")) {
                            // 会员
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (shangPinYanXuanKouBeiAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        }else if (shangPinYanXuanKouBeiAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        }else if (shangPinYanXuanKouBeiAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });

        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve without attaching it; the adapter displays it later through setEmptyView.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata,
                (ViewGroup) recycleview.getParent(), false);
        // Tapping the empty placeholder starts a fresh pull-down load.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror,
                (ViewGroup) recycleview.getParent(), false);
        // The error placeholder retries the same way, through autoRefresh and so
        // presenter.refreshData.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh runs the header animation and fires onRefresh, so the first load goes
        // through the same callback as a manual pull-down.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<ShangPinKouBeiBean.DataBean> dataList) {
        // Stops the header first; a null or empty result clears every item and shows the no-data
        // view, otherwise the new list replaces the current items, including any that load-more
        // appended.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(dataList)) {
            List<ShangPinKouBeiBean.DataBean> emptyList = new ArrayList<>();
            shangPinYanXuanKouBeiAdapter.replaceData(emptyList);
            shangPinYanXuanKouBeiAdapter.setEmptyView(notDataView);
        } else {
            shangPinYanXuanKouBeiAdapter.replaceData(dataList);
        }
    }

    @Override
    public void loadMoreData(List<ShangPinKouBeiBean.DataBean> dataList) {
        smartRefreshLayout.finishLoadMore(true);
        // A null or empty page is swapped for an empty list, so addData appends nothing while the
        // footer is still stopped above.
        List<ShangPinKouBeiBean.DataBean> newData = RuleUtils.isEmptyList(dataList) ? new ArrayList<>() : dataList;
        shangPinYanXuanKouBeiAdapter.addData(newData);
    }

    @Override
    public void loadError(String errorStr) {
        // Shows the message, then puts the error view in place; it appears only while the adapter
        // holds no items, so a failed load-more leaves existing entries visible.
        ToastUtil.showMessage(this, errorStr);
        shangPinYanXuanKouBeiAdapter.setEmptyView(errorView);
        // Both indicators are finished because this callback does not say which request failed.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
