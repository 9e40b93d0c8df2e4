/*
 * Lists entries for the designer whose ID arrives in the intent, in a vertical list with
 * pull-to-refresh and load-more driven by DesignerDetailsZhengWuPresenter. Two tabs, ll_zhengwu
 * and ll_koubei, set the presenter's sort parameter to "0" or "1", restyle the tab labels and
 * underlines, and start a fresh refresh. The presenter answers through refreshData, loadMoreData
 * or loadError, which fill the adapter and switch between the no-data and error views. Tapping an
 * entry opens its detail screen by id.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.DesignerDetailZhengWuAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsZhengWuResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsZhengWuContract;
import com.talrovel.beautyhouse.ui.designer.designerdetails.presenter.DesignerDetailsZhengWuPresenter;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerDetailZhengWuActivity extends BaseActivity<DesignerDetailsZhengWuPresenter> implements DesignerDetailsZhengWuContract.View {
    @BindView(R.id.tv_zhengwu)
    TextView tv_zhengwu;
    @BindView(R.id.tv_koubei)
    TextView tv_koubei;
    @BindView(R.id.v_zhengwu)
    View v_zhengwu;
    @BindView(R.id.v_koubei)
    View v_koubei;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_zhengwu)
    LinearLayout ll_zhengwu;
    @BindView(R.id.ll_koubei)
    LinearLayout ll_koubei;
    /**
     * Holds the loaded DataBean items; the item click handler reads ids from this list.
     */
    DesignerDetailZhengWuAdapter myAdapter;
    private View notDataView;
    private View errorView;
    private String TAG = DesignerDetailZhengWuActivity.class.getSimpleName();

    @Override
    protected DesignerDetailsZhengWuPresenter createPresenter() {
        return new DesignerDetailsZhengWuPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_designer_detail_zhengwu;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.20f)
                .navigationBarDarkIcon(true, 0.20f)
                .init();
    }

    /**
     * The ID goes to the presenter only when the intent has extras; otherwise the presenter keeps
     * whatever ID it started with.
     */
    @Override
    public void initVariable() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            presenter.setID(extras.getInt("ID"));
        }
    }

    @Override
    public void initView() {
        // The title is fixed, unlike the video screen, where it comes from the intent.
        toolbar.setTitle("他的整屋");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Both gestures go to the presenter; results come back asynchronously through refreshData,
        // loadMoreData or loadError.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });

        // The adapter gets the same ID extra as the presenter, or 0 when the intent has none.
        myAdapter = new DesignerDetailZhengWuAdapter(getIntent().getIntExtra("ID", 0));

        //创建默认的线性LayoutManager
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // Rows are separated by a white divider 15 dp thick, converted to pixels by
        // GlideTools.dip2px.
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15.0f), getResources().getColor(R.color.white)));

        recycleview.setAdapter(myAdapter);

        // Image loads are paused while the list scrolls and resumed when it is idle; the
        // isFinishing check skips Glide calls after the activity has started to close.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                }else {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped entry, identified only by its id.
                LauncherUtils.toZhengWuDetails(DesignerDetailZhengWuActivity.this, myAdapter.getData().get(position).getId());
            }
        });


        // The layout is inflated against the list's parent for its layout params only and is not
        // attached; the adapter shows it as its empty view, and tapping it starts a new refresh.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        // Error placeholder set by loadError; tapping it retries with a refresh.
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh header and fires onRefresh, which starts the first load.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick({R.id.ll_zhengwu, R.id.ll_koubei})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zhengwu:
                if (smartRefreshLayout.isLoading() || smartRefreshLayout.isRefreshing()) {
                    return;
                }
                tv_zhengwu.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_zhengwu.setVisibility(View.VISIBLE);
                tv_koubei.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_koubei.setVisibility(View.INVISIBLE);
                // "0" selects the ll_zhengwu ordering; ll_koubei sets "1".
                presenter.setSort_param("0");
                break;
            case R.id.ll_koubei:
                if (smartRefreshLayout.isLoading() || smartRefreshLayout.isRefreshing()) {
                    return;
                }
                tv_koubei.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_koubei.setVisibility(View.VISIBLE);
                tv_zhengwu.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_zhengwu.setVisibility(View.INVISIBLE);
                presenter.setSort_param("1");
                break;
        }
        // Runs after either tab case and reloads from the first page with the new sort parameter;
        // tapping the tab that is already selected reloads as well.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshData(List<DesignerDetailsZhengWuResponse.DataBean> data) {
        // The refresh animation ends first; a non-empty result replaces every previously loaded
        // page.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(data)) {
            List<DesignerDetailsZhengWuResponse.DataBean> list = new ArrayList<>();
            myAdapter.replaceData(list);
            // An empty or null result clears the list and shows the no-data view.
            myAdapter.setEmptyView(notDataView);
        } else {
            myAdapter.replaceData(data);
        }
    }

    @Override
    public void loadMoreData(List<DesignerDetailsZhengWuResponse.DataBean> data) {
        // An empty or null page appends nothing but still ends the load-more animation.
        smartRefreshLayout.finishLoadMore(true);
        List<DesignerDetailsZhengWuResponse.DataBean> list;
        if (RuleUtils.isEmptyList(data)) {
            list = new ArrayList<>();
        } else {
            list = data;
        }
        myAdapter.addData(list);
    }

    @Override
    public void loadError(String s) {
        // A failure can follow either a refresh or a load-more, so both animations are ended;
        // errorView takes the adapter's empty-view slot in place of notDataView.
        ToastUtil.showMessage(this, s);
        myAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

}
