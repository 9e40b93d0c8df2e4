/*
 * Shows a designer's pictures in a two-column staggered grid with pull-to-refresh and load-more,
 * driven by a presenter that gets the designer ID from the starting Intent. Refresh and load-more
 * gestures call the presenter, which answers through refreshData, loadMoreData or loadError to
 * replace the rows, append to them or show the error view. Two tabs set the presenter's sort
 * parameter to "0" or "1" and start a new refresh. Tapping a picture opens its detail screen with
 * the item's id, and image loading pauses while the grid scrolls.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.DesignerDetailMeiTuListAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsMeiTuResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsMeiTuContract;
import com.talrovel.beautyhouse.ui.designer.designerdetails.presenter.DesignerDetailsMeiTuPresenter;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerDetailMeiTuActivity extends BaseActivity<DesignerDetailsMeiTuPresenter> implements DesignerDetailsMeiTuContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_koubei)
    TextView tv_koubei;
    @BindView(R.id.v_koubei)
    View v_koubei;
    @BindView(R.id.tv_zhengwu)
    TextView tv_zhengwu;
    @BindView(R.id.v_zhengwu)
    View v_zhengwu;


    /**
     * Inflated once in initView and handed to the adapter as its empty view, one for a result with
     * no data and one after a failed load.
     */
    private View notDataView;
    private View errorView;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_koubei)
    LinearLayout ll_koubei;
    @BindView(R.id.ll_zhengwu)
    LinearLayout ll_zhengwu;




    DesignerDetailMeiTuListAdapter myAdapter;

    private String TAG = DesignerDetailMeiTuActivity.class.getSimpleName();
    @Override
    protected DesignerDetailsMeiTuPresenter createPresenter() {
        return new DesignerDetailsMeiTuPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_designer_detail_meitu;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)//导航栏颜色，不写默认黑色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true, 0.2f) //导航栏图标是深色，不写默认为亮色
                .init();
    }


    /**
     * The ID is read as an int extra under the key "ID". Without extras, setID is never called and
     * the presenter keeps whatever ID it started with.
     */
    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            presenter.setID(bundle.getInt("ID"));
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("他的图片");
        setSupportActionBar(toolbar);
        // The base activity's top bar is hidden, so this toolbar is the only title bar and its
        // back arrow closes the screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置刷新监听器
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The argument 1 is passed straight to the presenter, which decides what it means.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });
        myAdapter = new DesignerDetailMeiTuListAdapter();
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, replacing or appending data does not play change animations on
        // the grid items.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(myAdapter);

        //设置到顶部到底部实现 滑动过过程中暂停/恢复图片加载
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests pause while the grid is dragged or flinging and resume once it
                // settles. The isFinishing check skips the Glide call when the activity is going
                // away.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()){
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    if (!isFinishing()){
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }

        });

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so a click opens the detail
                // screen for the id of the row the user tapped.
                LauncherUtils.toMeiTuKuDetails((Activity) mContext,myAdapter.getData().get(position).getId() );
            }
        });

        // The RecyclerView's parent is passed only for layout params; attachToRoot is false
        // because the adapter adds the view itself when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        //点击重新获取数据
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh runs the same onRefresh listener, so a tap retries through
                // presenter.refreshData.
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        //点击重新获取数据
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

    }

    @Override
    public void initData() {
        // The first load goes through autoRefresh, so it shows the refresh header and calls
        // presenter.refreshData through the listener set in initView.
        smartRefreshLayout.autoRefresh();//自动刷新

    }






    /**
     * Tab clicks are ignored while a refresh or load-more is running, so a new sort order does not
     * mix with a result still on its way. For example, tapping ll_zhengwu highlights its text,
     * shows its underline, hides the other tab's underline, sets the sort to "1" and then
     * refreshes.
     */
    @OnClick({R.id.ll_koubei, R.id.ll_zhengwu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_koubei:
                if (smartRefreshLayout.isLoading() || smartRefreshLayout.isRefreshing()) {
                    return;
                }
                tv_koubei.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_koubei.setVisibility(View.VISIBLE);
                tv_zhengwu.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_zhengwu.setVisibility(View.INVISIBLE);
                presenter.setSort_param("0");
                break;
            case R.id.ll_zhengwu:
                if (smartRefreshLayout.isLoading() || smartRefreshLayout.isRefreshing()) {
                    return;
                }
                tv_zhengwu.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_zhengwu.setVisibility(View.VISIBLE);
                tv_koubei.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_koubei.setVisibility(View.INVISIBLE);
                presenter.setSort_param("1");
                break;
        }
        smartRefreshLayout.autoRefresh();
    }

    /**
     * The refresh header is closed first so it ends even when the result is empty.
     */
    @Override
    public void refreshData(List<DesignerDetailsMeiTuResponse.DataBean> data) {
        smartRefreshLayout.finishRefresh(true);//关闭刷新
        if (RuleUtils.isEmptyList(data)) {
            List<DesignerDetailsMeiTuResponse.DataBean> newData = new ArrayList<>();
            // Replacing the rows with a new empty list clears the old rows before the no-data view
            // is set, so the no-data view is what the user sees.
            myAdapter.replaceData(newData);
            myAdapter.setEmptyView(notDataView);
        } else {
            myAdapter.replaceData(data);
        }


    }

    @Override
    public void loadMoreData(List<DesignerDetailsMeiTuResponse.DataBean> data) {
        // Marking load-more as successful lets the footer fire again. An empty page appends
        // nothing, and the rows already shown stay.
        smartRefreshLayout.finishLoadMore(true);//关闭加载
        List<DesignerDetailsMeiTuResponse.DataBean> newDataList;
        if (RuleUtils.isEmptyList(data)) {
            newDataList = new ArrayList<>();
        } else {
            newDataList = data;
        }
        myAdapter.addData(newDataList);
    }

    @Override
    public void loadError(String s) {
        // Both the refresh and load-more states are ended because the error may come from either
        // request. The error view only takes the list's place when the adapter holds no rows.
        ToastUtil.showMessage(this, s);
        myAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);//关闭刷新
        smartRefreshLayout.finishLoadMore(true);//关闭加载
    }
    /**
     * Does nothing; this screen shows the no-data view from refreshData and the error view from
     * loadError.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

}
