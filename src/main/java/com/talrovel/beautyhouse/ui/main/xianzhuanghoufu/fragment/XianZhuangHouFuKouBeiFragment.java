/*
 * Shows a paged list of reviews for one id taken from the fragment arguments. The pull-to-refresh
 * layout drives the loading: a pull calls presenter.refreshData and a load-more gesture calls
 * presenter.loadMoreData(1). The presenter answers through refreshData, loadMoreData or loadError,
 * which replace or append the adapter data and stop the spinners. A CommentEvent from the event
 * bus starts a fresh reload. Tapping an avatar or a title opens a profile screen chosen by the
 * item's group_id, with the item's uid passed along.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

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
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter.XianZhuangHouFuKouBeiAdapter;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuKouBeiBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuKouBeiContract;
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

/**
 * 现场后服  口碑
 */
public class XianZhuangHouFuKouBeiFragment extends BaseMvpFragment<XianZhuangHouFuKouBeiPresenter> implements XianZhuangHouFuKouBeiContract.View {

    private String TAG = XianZhuangHouFuKouBeiFragment.class.getSimpleName();

    /**
     * ButterKnife binds these two fields, so both ids must exist in fragment_main_search_shipin.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initView; refreshData, loadMoreData and loadError all use it, so they rely on
     * initView having run first.
     */
    XianZhuangHouFuKouBeiAdapter xianZhuangHouFuKouBeiAdapter;
    /**
     * Placeholder views are inflated once in initView and handed to the adapter as its empty view;
     * tapping either one retries through autoRefresh.
     */
    private View notDataView;
    private View errorView;

    @Override
    protected XianZhuangHouFuKouBeiPresenter createPresenter() {
        // The fragment passes itself as the contract view, so presenter callbacks land in
        // refreshData, loadMoreData and loadError below.
        return new XianZhuangHouFuKouBeiPresenter(this);
    }


    @Override
    public int getLayoutResId() {
        // Uses the same layout as the diary fragment, which also binds recycleview and
        // smartRefreshLayout.
        return R.layout.fragment_main_search_shipin;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected boolean regEvent() {
        // Returning true registers this fragment on the event bus; otherwise onEventBus would
        // never be called.
        return true;
    }

    /**
     * 事件
     * @param event
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // The base class handles the event first. Null events are ignored, and only a CommentEvent
        // reloads the list so that a newly posted comment appears.
        if (event == null) return;
        if (event instanceof CommentEvent){
            // autoRefresh shows the spinner and fires onRefresh, which reloads from page 1.
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initVariable() {
        // The arguments must carry a long under "id"; Bundle.getLong returns 0 when the key is
        // absent, and the presenter sends this value as uid.
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The step 1 tells the presenter to advance its page counter by one before it
                // requests.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });


        xianZhuangHouFuKouBeiAdapter = new XianZhuangHouFuKouBeiAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(xianZhuangHouFuKouBeiAdapter);
        // 滑动的时候不加载图片
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests run only while the list is at rest and are paused during dragging
                // or settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        xianZhuangHouFuKouBeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        xianZhuangHouFuKouBeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both head_iv and title_tv open the same target, with the row's uid put under
                // "ID". group_id "1" opens the user screen, "2" the designer screen, "3" the
                // foreman screen and "4" the merchant screen; any other value opens nothing. For
                // example, a row with group_id "2" and uid 57 opens DesignerDetailsActivity with
                // ID=57.
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.head_iv:
                        bundle = new Bundle();
                        bundle.putInt("ID", xianZhuangHouFuKouBeiAdapter.getData().get(position).getUid());
                        if (xianZhuangHouFuKouBeiAdapter.getData().get(position).getGroup_id().equals("1")) { //用户
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (xianZhuangHouFuKouBeiAdapter.getData().get(position).getGroup_id().equals("2")) {   //设计师
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (xianZhuangHouFuKouBeiAdapter.getData().get(position).getGroup_id().equals("3")) {   // 工长
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (xianZhuangHouFuKouBeiAdapter.getData().get(position).getGroup_id().equals("4")) {   // 商家
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    // Uses the same group_id routing as the avatar tap.
                    case R.id.title_tv:
                        bundle = new Bundle();
                        bundle.putInt("ID", xianZhuangHouFuKouBeiAdapter.getData().get(position).getUid());
                        if (xianZhuangHouFuKouBeiAdapter.getData().get(position).getGroup_id().equals("1")) { //用户
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (xianZhuangHouFuKouBeiAdapter.getData().get(position).getGroup_id().equals("2")) {   //设计师
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (xianZhuangHouFuKouBeiAdapter.getData().get(position).getGroup_id().equals("3")) {   // 工长
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (xianZhuangHouFuKouBeiAdapter.getData().get(position).getGroup_id().equals("4")) {   // 商家
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });


        // Passing the RecyclerView's parent with attach=false gives the view layout params without
        // adding it; the adapter displays it only once it is set as the empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        // Shown by loadError in place of the list when a request fails.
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
        // The first load goes through autoRefresh, so it takes the same spinner and onRefresh path
        // as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<XianZhuangHouFuKouBeiBean.DataBean> shipinBean) {
        // The refresh spinner is stopped before the data is checked, so it also ends when the
        // result is empty.
        smartRefreshLayout.finishRefresh(true);
        List<XianZhuangHouFuKouBeiBean.DataBean> listBeans = shipinBean;

        // An empty result replaces the data with a new empty list to clear the old rows, then sets
        // the no-data placeholder.
        if (RuleUtils.isEmptyList(listBeans)) {

            List<XianZhuangHouFuKouBeiBean.DataBean> dataBeans = new ArrayList<>();
            xianZhuangHouFuKouBeiAdapter.replaceData(dataBeans);
            xianZhuangHouFuKouBeiAdapter.setEmptyView(notDataView);
        } else {
            // A non-empty page replaces every row, which matches the presenter having reset to
            // page 1.
            xianZhuangHouFuKouBeiAdapter.replaceData(shipinBean);
        }
    }

    @Override
    public void loadMoreData(List<XianZhuangHouFuKouBeiBean.DataBean> shipinBean) {
        // Load-more always finishes as a success. An empty page appends nothing, and the
        // presenter's page stays advanced, so after an empty page 3 the next load-more asks for
        // page 4.
        smartRefreshLayout.finishLoadMore(true);
        List<XianZhuangHouFuKouBeiBean.DataBean> dataBeans = shipinBean;
        if (RuleUtils.isEmptyList(shipinBean)) {

            dataBeans = new ArrayList<>();
            xianZhuangHouFuKouBeiAdapter.addData(dataBeans);
        } else {
            xianZhuangHouFuKouBeiAdapter.addData(dataBeans);
        }
    }

    @Override
    public void loadError(String message) {
        // The view cannot tell which request failed, so both the refresh and the load-more
        // spinners are closed. The error view only replaces the list while the adapter has no
        // rows, so a failed load-more keeps the rows already loaded.
        ToastUtil.showMessage(this,message);
        xianZhuangHouFuKouBeiAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
}
