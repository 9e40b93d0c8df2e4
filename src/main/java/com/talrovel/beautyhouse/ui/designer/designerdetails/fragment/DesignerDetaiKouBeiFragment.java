/*
 * Shows a pull-to-refresh list of comment rows fetched for the id in the fragment arguments, and
 * opens a profile screen when a row's head or title view is tapped. The presenter does the
 * fetching. The refresh layout's pull and load-more gestures call into it, and its replies arrive
 * in refreshData, loadMoreData or loadError. Each of those stops the matching spinner and then
 * replaces the rows, appends to them or swaps the empty view. Every reload (the first load, a
 * CommentEvent, or a tap on the no-data or error view) goes through autoRefresh, so it follows the
 * same onRefresh path.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.DesignerDetailKouBeiAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.CommentEvent;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsKouBeiResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsKouBeiContract;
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

public class DesignerDetaiKouBeiFragment extends BaseMvpFragment<DesignerDetailsKouBeiPresenter> implements DesignerDetailsKouBeiContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;

    /**
     * Built in initView; the tap handler indexes its data list by position, so it holds exactly
     * the rows last delivered by refreshData and loadMoreData.
     */
    DesignerDetailKouBeiAdapter kouBeiAdapter;
    /**
     * Set as the adapter's empty view when a refresh returns no rows; tapping it reloads.
     */
    private View notDataView; // 缺省图
    /**
     * Set as the adapter's empty view by loadError; tapping it reloads.
     */
    private View errorView; // 缺省图


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sjs_detail_koubei;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initVariable() {
       // Expects arguments carrying a long under "id"; Bundle.getLong gives 0 when that key is
       // absent.
       Bundle bundle= getArguments();
       presenter.setID(bundle.getLong("id"));
    }

    @Override

    protected boolean regEvent() {
        // Returning true marks this fragment as taking bus events, which onEventBus below depends
        // on.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        // The base handling runs first. A CommentEvent then reloads the list through autoRefresh,
        // which plays the header animation and calls onRefresh, the same path as a manual pull.
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        if (event instanceof CommentEvent) {
            smartRefreshLayout.autoRefresh();

        }
    }

    @Override
    protected DesignerDetailsKouBeiPresenter createPresenter() {
        return new DesignerDetailsKouBeiPresenter(this);
    }

    @Override
    protected void initView() {

        // 上拉下拉监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The presenter's answer to this request arrives in loadMoreData or loadError.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reached by a manual pull and by every autoRefresh call; the answer arrives in
                // refreshData or loadError.
                presenter.refreshData();
            }
        });

        kouBeiAdapter = new DesignerDetailKouBeiAdapter(mContext);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rv_view.setAdapter(kouBeiAdapter);

        // The list's parent is passed only so the inflated view gets layout params; attachToRoot
        // is false because the adapter hosts the view once it is set as the empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata,(ViewGroup)rv_view.getParent(),false);
        notDataView.setOnClickListener(new View.OnClickListener(){

                                           @Override
                                           public void onClick(View v) {
                                               smartRefreshLayout.autoRefresh();
                                           }
                                       }
        );

        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror,(ViewGroup)rv_view.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener(){

                                         @Override
                                         public void onClick(View v) {
                                             smartRefreshLayout.autoRefresh();
                                         }
                                     }
        );

        kouBeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the head and title child ids lead anywhere; any other child id falls
                // through the switch and does nothing.
                switch (view.getId()){
                    case R.id.head_iv:
                    case R.id.title_tv:

                        Bundle bundle = new Bundle();
                        bundle.putInt("ID",kouBeiAdapter.getData().get(position).getUid());

                        // group_id picks the target screen: "1" UserDetailsActivity, "2"
                        // DesignerDetailsActivity, "3" XianZhuangHouFuDetailsActivity, "4"
                        // ShangPinYanXuanDetailsActivity, and any other value opens nothing. For
                        // example, a row with uid 57 and group_id "2" opens
                        // DesignerDetailsActivity with ID=57.
                        if (kouBeiAdapter.getData().get(position).getGroup_id().equals("1")){
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class,bundle);

                        }else if (kouBeiAdapter.getData().get(position).getGroup_id().equals("2")){
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class,bundle);

                        }else if (kouBeiAdapter.getData().get(position).getGroup_id().equals("3")){
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class,bundle);

                        }else if (kouBeiAdapter.getData().get(position).getGroup_id().equals("4")){
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class,bundle);

                        }

                        break;
                }
                }
        });
    }

    @Override
    protected void initData() {

        // The first load is a programmatic refresh, so it goes through the onRefresh listener set
        // in initView and shows the header animation.
        smartRefreshLayout.autoRefresh();
    }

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
    public void refreshData(List<DesignerDetailsKouBeiResponse.DataBean> data) {

        // Stopped before the branch, so the header finishes whether or not rows came back.
        smartRefreshLayout.finishRefresh(true);

        // Null or empty data clears any earlier rows and shows notDataView. A new list is passed
        // because data itself may be null.
        if (RuleUtils.isEmptyList(data)) {
            List<DesignerDetailsKouBeiResponse.DataBean> emptyList = new ArrayList<>();
            kouBeiAdapter.replaceData(emptyList);

            kouBeiAdapter.setEmptyView(notDataView);
            return;
        }
        // replaceData drops the rows of earlier pages, so later load-more pages append to this
        // one.
        kouBeiAdapter.replaceData(data);
    }

    @Override
    public void loadMoreData(List<DesignerDetailsKouBeiResponse.DataBean> data) {
        smartRefreshLayout.finishLoadMore(true);

        // A null or empty page is appended as an empty list, which leaves the current rows
        // unchanged.
        List<DesignerDetailsKouBeiResponse.DataBean> nowData = RuleUtils.isEmptyList(data) ? new ArrayList<>() : data;

        kouBeiAdapter.addData( nowData);
    }

    @Override
    public void loadError(String s) {

        // The adapter shows errorView only while it has no rows, so a failed load-more leaves the
        // earlier rows on screen.
        ToastUtil.showMessage(this, s);

        kouBeiAdapter.setEmptyView(errorView);

        // Both indicators are stopped because the failure may belong to either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);

    }
}
