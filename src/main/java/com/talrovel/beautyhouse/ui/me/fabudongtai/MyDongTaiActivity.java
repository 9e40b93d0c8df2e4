/*
 * Shows the logged-in member's posts in a two-column staggered grid, with pull-to-refresh, paged
 * loading and multi-select deletion. One refresh/load-more listener posts the token, page and
 * pagesize to the list endpoint. Refresh resets to page 1 and replaces the adapter data, while
 * load more appends and rolls the page back on failure. The toolbar's right text toggles the
 * static isEdit flag and the bottom bar; the checkbox checks or clears every item; delete posts
 * the checked ids and then reloads. initView must run before initData, because autoRefresh fires
 * the listener, which uses the adapter and empty views built in initView.
 */
package com.talrovel.beautyhouse.ui.me.fabudongtai;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.ui.me.fabudongtai.adapter.MyDongTaiListAdapter;
import com.talrovel.beautyhouse.ui.me.fabudongtai.bean.MyDongTaiListResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Talks to the server directly through XHttp instead of a presenter, which is why createPresenter
 * returns null and the view callbacks below are empty.
 */
public class MyDongTaiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    private String TAG = MyDongTaiActivity.class.getSimpleName();
    private View errorView;
    private View notDataView;
    private StaggeredGridLayoutManager recyclerViewLayoutManager;
    /**
     * One-based number of the last page requested; it is the only paging state and is shared by
     * refresh and load more.
     */
    private int page = 1;
    /**
     * Sent unchanged with every list request as the page size.
     */
    private int pagesize = 20;
    private String from = "";
    private String type = "";
    MyDongTaiListAdapter myShopAdapter;
    /**
     * Static, so its value outlives this activity and is visible to every instance and to any
     * other class reading it; initVariable resets it on each start.
     */
    public static boolean isEdit;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_my_dongtai;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll layout under the status bar and asks for dark status and navigation
        // icons over a white navigation bar.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    protected boolean regEvent() {
        // Returning true registers this activity for events, but onEventBus adds nothing to the
        // base handling.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Loading, empty and error states are shown through the refresh layout and the adapter's empty
     * views instead, so these callbacks stay empty.
     */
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
    public void initVariable() {
        // Reset here because a static flag left true by an earlier instance would otherwise open
        // this screen in edit mode.
        isEdit = false;
        toolbar.setTitle("我的动态");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base top bar is hidden because the bound Toolbar serves as the action bar, and its
        // back arrow simply finishes.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The label on this text is switched between edit and done in onViewClicked.
        toolbarRightTv.setVisibility(View.VISIBLE);
        //刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that page holds the page being fetched; both
                // failure paths decrement it, so the next pull retries the same page. For example,
                // after page 3 loads, a failed load more asks for 4 and leaves page at 3.
                page++;
                RequestParams groupParams = new RequestParams("https://shop.example/api/Member/dynamicList");
                // The token is added only when a user is stored; otherwise the request goes out
                // without it.
                if (UserHelper.getUser() != null) {
                    groupParams.addParameter("token", UserHelper.getUser().token);
                }
                groupParams.addParameter("page", page);
                groupParams.addParameter("pagesize", pagesize);
                CL.e("spms", groupParams.getUri());
                XHttp.post(groupParams, MyDongTaiListResponse.class, new RequestCallBack<MyDongTaiListResponse>() {
                    @Override
                    public void onSuccess(MyDongTaiListResponse result) {
                        if (result.status == 1) {
                            // The response can arrive after the activity has started finishing, so
                            // views are touched only while it is still alive.
                            if (!isFinishing()) {
                                smartRefreshLayout.finishLoadMore(true);
                                List<MyDongTaiListResponse.DataBean> dataList = result.getData();
                                // A null or empty page becomes an empty list, so addData appends
                                // nothing and load more still finishes as successful.
                                if (RuleUtils.isEmptyList(dataList)) {
                                    dataList = new ArrayList<>();
                                }
                                myShopAdapter.addData(dataList);
                            }
                        } else {
                            page--;
                            if (!isFinishing()) {
                                ToastUtil.showMessage(MyDongTaiActivity.this, result.info);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        page--;
                        if (!isFinishing()) {
                            ToastUtil.showMessage(MyDongTaiActivity.this, errorInfo);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from the first page, which also resynchronises page
                // after deletions or failed loads.
                page = 1;
                RequestParams groupParams = new RequestParams("https://shop.example/api/Member/dynamicList");
                if (UserHelper.getUser() != null) {
                    groupParams.addParameter("token", UserHelper.getUser().token);
                }
                groupParams.addParameter("page", page);
                groupParams.addParameter("pagesize", pagesize);
                CL.e("spms", groupParams.getUri());
                XHttp.post(groupParams, MyDongTaiListResponse.class, new RequestCallBack<MyDongTaiListResponse>() {
                    @Override
                    public void onSuccess(MyDongTaiListResponse result) {
                        if (result.status == 1) {
                            if (!isFinishing()) {
                                smartRefreshLayout.finishRefresh(true);
                                List<MyDongTaiListResponse.DataBean> dataList = result.getData();
                                // With no data the list is cleared and notDataView is shown; the
                                // return skips the second replaceData below.
                                if (RuleUtils.isEmptyList(dataList)) {
                                    dataList = new ArrayList<>();
                                    myShopAdapter.replaceData(dataList);
                                    myShopAdapter.setEmptyView(notDataView);
                                    return;
                                }
                                myShopAdapter.replaceData(dataList);
                            }
                        } else {
                            if (!isFinishing()) {
                                ToastUtil.showMessage(MyDongTaiActivity.this, result.info);
                                // On failure the error view is shown and page is left at 1. Both
                                // refresh and load more are finished, so neither spinner is left
                                // running.
                                myShopAdapter.setEmptyView(errorView);
                                smartRefreshLayout.finishRefresh(true);
                                smartRefreshLayout.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        if (!isFinishing()) {
                            ToastUtil.showMessage(MyDongTaiActivity.this, errorInfo);
                            myShopAdapter.setEmptyView(errorView);
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });
        myShopAdapter = new MyDongTaiListAdapter(this);
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items itself, and
        // the scroll listener instead calls invalidateSpanAssignments so items keep their columns.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // Without an item animator, notifyItemChanged on a checked item redraws it in place with
        // no change animation.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(myShopAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /*防止item跳动*/
                recyclerViewLayoutManager.invalidateSpanAssignments();
                /*各种状态下停止glide*/
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });
        // 点击
        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens FaBuDongTaiActivity with "from" set to "2" and the tapped post's ID.
                Bundle bundle = new Bundle();
                bundle.putString("from", "2");
                bundle.putString("ID", myShopAdapter.getData().get(position).getId());
                Launcher.openActivity(MyDongTaiActivity.this, FaBuDongTaiActivity.class, bundle);
            }
        });
        myShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a row flips that item's check flag, whichever child was
                // tapped, and only that row is redrawn.
                if (myShopAdapter.getData().get(position).isCheck()) {
                    myShopAdapter.getData().get(position).setCheck(false);
                } else {
                    myShopAdapter.getData().get(position).setCheck(true);
                }
                myShopAdapter.notifyItemChanged(position);
            }
        });

        // Inflated against the list's parent to get layout params but not attached (false); the
        // adapter attaches it when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error view starts a fresh refresh, the same path as a
                // pull-down.
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        // Acts as select-all: checking it marks every loaded item and unchecking clears every
        // item. Calling setChecked with the state the button already has does not fire this
        // listener again, so there is no loop.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CL.e(TAG, "buttonView===" + isChecked);
                if (isChecked) {
                    buttonView.setChecked(true);
                    setState(true);
                } else {
                    buttonView.setChecked(false);
                    setState(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh triggers onRefresh, so the first load and the reload after a delete both go
        // through the same page-1 request.
        smartRefreshLayout.autoRefresh();
    }


    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                // The same button enters and leaves edit mode; notifyDataSetChanged redraws every
                // row after the flag and the bottom bar change.
                if (isEdit) {
                    toolbarRightTv.setText("编辑");
                    isEdit = false;
                    bianjiLl.setVisibility(View.GONE);
                    myShopAdapter.notifyDataSetChanged();
                } else {
                    toolbarRightTv.setText("完成");
                    isEdit = true;
                    bianjiLl.setVisibility(View.VISIBLE);
                    myShopAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_tv:
                // Stops the delete when nothing is checked, which also guarantees that the built
                // id string is not empty before its last character is cut.
                if (!isSelect()) {
                    showMsg("还未选择");
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (MyDongTaiListResponse.DataBean listBean : myShopAdapter.getData()) {
                    if (listBean.isCheck()) {
                        stringBuilder.append("" + listBean.getId());
                        stringBuilder.append(",");
                    }
                }
                //处理分割
                String ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                RequestParams groupParams = new RequestParams("https://shop.example/api/Member/deleteDynamic");
                if (UserHelper.getUser() != null) {
                    groupParams.addParameter("token", UserHelper.getUser().token);
                }
                // All selected ids go in one "id" parameter, so a single request deletes the whole
                // selection.
                groupParams.addParameter("id", ids);
                XHttp.post(groupParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        // Status 1 reloads the list from page 1 and shows the server's message;
                        // status 8 hands off to LoginUtils.loginTimeOut; any other status is
                        // ignored without a message.
                        if (result.status == 1) {
                            initData();
                            showMsg(result.info);
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // A failed delete only shows the error text; the list and the checked
                        // items stay as they were.
                        if (!isFinishing()) {
                            showMsg(errorInfo);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
        }
    }

    /**
     * Shows a toast using the base activity's mContext.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Sets every loaded item's check flag to the given value and redraws the whole list; items
     * added later by load more keep their own flags.
     */
    private void setState(boolean trueorfalse) {
        for (MyDongTaiListResponse.DataBean listBean : myShopAdapter.getData()) {
            listBean.setCheck(trueorfalse);
        }
        myShopAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true at the first checked item and false when none is checked or the list is empty.
     */
    private boolean isSelect() {
        for (MyDongTaiListResponse.DataBean listBean : myShopAdapter.getData()) {
            if (listBean.isCheck()) {
                return true;
            }
        }
        return false;
    }
}
