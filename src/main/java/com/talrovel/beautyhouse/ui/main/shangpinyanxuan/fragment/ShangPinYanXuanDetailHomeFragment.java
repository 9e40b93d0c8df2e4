/*
 * Shows one supplier's homepage: header text fields filled by loadData, and below them a paged
 * list of items in a RecyclerView. The SmartRefreshLayout's pull-to-refresh and load-more gestures
 * call the presenter, which answers through refreshData, loadMoreData, loadData or loadError. The
 * id from the arguments must reach the presenter in initVariable before initData starts the first
 * refresh, because every request sends it. The no-data and error views are each inflated once, and
 * tapping either one starts a new refresh.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.DongTaiPicActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter.ShangPinYanXuan_DT_Adapter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinHomeBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanDetailHomeContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品严选-商家详情-首页
 */

public class ShangPinYanXuanDetailHomeFragment extends BaseMvpFragment<ShangPinYanXuanDetailsHomePresenter> implements ShangPinYanXuanDetailHomeContract.View {

    /**
     * These views are assigned by the binding class when the layout is bound and set to null again
     * by unbind, so they must not be touched after unbinding.
     */
    @BindView(R.id.tv_kbf)
    TextView tv_kbf;
    @BindView(R.id.tv_fwjs)
    TextView tv_fwjs;
    @BindView(R.id.tv_zxdq)
    TextView tv_zxdq;
    @BindView(R.id.tv_zxbj)
    TextView tv_zxbj;
    @BindView(R.id.tv_lxdh)
    TextView tv_lxdh;
    @BindView(R.id.tv_xxdz)
    TextView tv_xxdz;
    @BindView(R.id.rv_dt)
    RecyclerView rv_dt;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView and kept for the fragment's lifetime; every data callback replaces or
     * adds to its list.
     */
    private ShangPinYanXuan_DT_Adapter shangPinYanXuan_dt_adapter;
    /**
     * Becomes the adapter's empty view only after loadError, taking the place of the no-data view.
     */
    private View errorView;//默认不展示
    /**
     * Set as the adapter's empty view when a refresh returns a null or empty list.
     */
    private View notDataView;


    @Override
    protected ShangPinYanXuanDetailsHomePresenter createPresenter() {
        return new ShangPinYanXuanDetailsHomePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_spyx_detail_home;
    }

    @Override
    protected void initVariable() {
        //获取要传进来的参数
        presenter.setID(getArguments().getLong("id"));
    }

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The 1 is a step, not a page number: the presenter adds it to its current page,
                // so after a refresh the first load-more asks for page 2.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging to page 1 and reloads both the header fields and the list.
                presenter.refreshData();
            }
        });
        shangPinYanXuan_dt_adapter = new ShangPinYanXuan_DT_Adapter(mContext);
        rv_dt.setLayoutManager(new LinearLayoutManager(mContext));
        rv_dt.setAdapter(shangPinYanXuan_dt_adapter);


        // Glide requests are paused while the list is moving and resumed when it settles, so
        // images are not fetched for rows that only scroll past.
        rv_dt.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                switch (scrollState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ShangPinYanXuanDetailHomeFragment.this.activityIsHave();
                        Glide.with(rv_dt.getContext()).resumeRequests();
                        break;
                    default:
                        ShangPinYanXuanDetailHomeFragment.this.activityIsHave();
                        Glide.with(rv_dt.getContext()).pauseRequests();
                        break;
                }
            }
        });
        shangPinYanXuan_dt_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Takes the id of the tapped item from the adapter's current data and opens the
                // picture screen with it under the key "id".
                bundle.putString("id", shangPinYanXuan_dt_adapter.getData().get(position).getId());
                Launcher.openActivity(getActivity(), DongTaiPicActivity.class, bundle);
            }
        });
        // Inflated against the RecyclerView's parent with attachToRoot false, so the layout
        // parameters apply but the adapter decides where the view is placed.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_dt.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh runs the same onRefresh path as a pull gesture, so a retry from the
                // empty view resets paging in the same way.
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
        // The first load goes through autoRefresh, which shows the refresh header and calls
        // onRefresh, and so presenter.refreshData.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * A null or empty list clears the adapter data and shows the no-data view.
     */
    @Override
    public void refreshData(List<ShangPinHomeBean.DataBean.ListBean> listBeans) {
        // The refresh is finished before the list is checked, so the spinner stops even when the
        // page comes back empty.
        smartRefreshLayout.finishRefresh(true);

        if (RuleUtils.isEmptyList(listBeans)) {
            // Replacing the data with an empty list clears items from any earlier load, so the
            // no-data view can show.
            shangPinYanXuan_dt_adapter.replaceData(new ArrayList<ShangPinHomeBean.DataBean.ListBean>());
            shangPinYanXuan_dt_adapter.setEmptyView(notDataView);
            return;
        }
        shangPinYanXuan_dt_adapter.replaceData(listBeans);
    }

    @Override
    public void loadMoreData(List<ShangPinHomeBean.DataBean.ListBean> listBeans) {
        // An empty page leaves the current items as they are; no "no more data" state is set, so
        // the user can pull again.
        smartRefreshLayout.finishLoadMore(true);

        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        shangPinYanXuan_dt_adapter.addData(listBeans);
    }


    @Override
    public void loadError(String msg) {
        // loadError can follow either a refresh or a load-more, so both finish calls are made to
        // stop whichever indicator is running.
        ToastUtil.showMessage(this, msg);
        shangPinYanXuan_dt_adapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void loadData(ShangPinHomeBean databean) {
        // Called by the presenter just before refreshData on a successful refresh. The service
        // area and service charge show placeholder text when empty, while the other fields show
        // the values as returned.
        tv_kbf.setText(databean.getData().getWordMouthScore());
        tv_fwjs.setText(databean.getData().getIntroduce());
        tv_zxdq.setText(TextUtils.isEmpty(databean.getData().getService_area()) ? "暂无" : "" + databean.getData().getService_area());
        tv_zxbj.setText(TextUtils.isEmpty(databean.getData().getService_charge()) ? "暂无" : "" + databean.getData().getService_charge());
        tv_lxdh.setText(databean.getData().getPhone());
        tv_xxdz.setText(databean.getData().getAddress());
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);

    }

}
