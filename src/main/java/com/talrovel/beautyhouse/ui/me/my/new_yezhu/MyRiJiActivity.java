/*
 * Shows a paged list of the current user's decoration diaries, with pull-to-refresh and load-more.
 * initVariable maps the "from" extra to one of three endpoints, and every request reads url when
 * it is sent. onRefresh resets to page 1 and replaces the adapter data, while onLoadMore appends
 * the next page. Both share the page counter, which load-more rolls back when a request fails. A
 * refresh is started by initData, by a FaBuRiJiEvent and by tapping the empty or error view.
 * Tapping a row opens FaBuZhuangXiuRiJiActivity with that diary's id.
 */
package com.talrovel.beautyhouse.ui.me.my.new_yezhu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.FaBuRiJiEvent;
import com.talrovel.beautyhouse.ui.main.user.adapter.UserDteailRIjIAdapter;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailRiJiBean;
import com.talrovel.beautyhouse.ui.main.user.presenter.UserHomeRiJiPresenter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.FaBuZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 我的日记
 */
public class MyRiJiActivity extends BaseActivity<UserHomeRiJiPresenter> {
    /**
     * Used as the log tag for request errors written through CL.e.
     */
    private String TAG = MyRiJiActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    /**
     * The last page requested. Refresh sets it to 1, and load-more raises it before sending and
     * lowers it again on failure. Example: after a refresh page is 1; load-more sends 2, and if
     * that fails page drops back to 1, so the next load-more asks for 2 again.
     */
    private int page = 1;
    /**
     * Sent as the page size with every request.
     */
    private int pagesize = 20;
    private UserDteailRIjIAdapter userDteailRIjIAdapter;
    /**
     * Inflated at the end of initView. It is set as the adapter's empty view when a successful
     * refresh returns no rows.
     */
    private View notDataView;
    /**
     * Set as the empty view after a failed refresh. Tapping it, like the no-data view, starts a
     * new refresh.
     */
    private View errorView;
    /**
     * Stays "" when the intent has no extras, and then url also stays "".
     */
    private String from = "";
    private String url = "";

    @Override
    protected UserHomeRiJiPresenter createPresenter() {
        return new UserHomeRiJiPresenter();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected boolean regEvent() {
        // Returning true registers this activity for events, so onEventBus receives FaBuRiJiEvent.
        return true;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When extras exist, they must carry "from", because its value is dereferenced right
            // away. Any value other than "1", "2" or "3" leaves url empty.
            from = bundle.getString("from");
            if (from.equals("1")) {
                url = "https://api.decor.example/api/Member/ownerDiary";
            } else if (from.equals("2")) {
                url = "https://api.decor.example/api/Member/designerDiary";
            } else if (from.equals("3")) {
                url = "https://api.decor.example/api/Member/constructorDecorationDiary";
            }
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("装修日记");
        setSupportActionBar(toolbar);
        // The toolbar bound above acts as the action bar, so the top bar from BaseActivity is
        // hidden.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarRightTv.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is incremented before the request is built, so the new page number
                // is the one sent.
                page++;
                RequestParams requestParams = new RequestParams(url);
                // Token and uid are only sent when a user is signed in; otherwise the request
                // carries only the paging parameters.
                if (UserHelper.getUser() != null) {
                    requestParams.addParameter("token", UserHelper.getUser().token);
                    requestParams.addParameter("uid", UserHelper.getUser().userID);
                }
                requestParams.addParameter("page", page);
                requestParams.addParameter("pagesize", pagesize);
                XHttp.post(requestParams, UserDetailRiJiBean.class, new RequestCallBack<UserDetailRiJiBean>() {
                    @Override
                    public void onSuccess(UserDetailRiJiBean result) {
                        // A status of 1 means success; any other status is treated as a failed
                        // page.
                        if (result.status == 1) {
                            // Views are only touched while the activity is not finishing, because
                            // the callback can arrive after the user has left.
                            if (!isFinishing()) {
                                smartRefreshLayout.finishLoadMore(true);
                                List<UserDetailRiJiBean.DataBean> dataBeans = result.getData();
                                // An empty page is appended as an empty list, so addData always
                                // gets a non-null list and the rows already shown stay.
                                if (RuleUtils.isEmptyList(dataBeans)) {

                                    dataBeans = new ArrayList<>();
                                }
                                userDteailRIjIAdapter.addData(dataBeans);
                            }
                        } else {
                            // This undoes the increment, so a retry asks for the same page again.
                            page--;
                            if (!isFinishing()) {
                                ToastUtil.showMessage(MyRiJiActivity.this, result.info);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        page--;
                        if (!isFinishing()) {
                            ToastUtil.showMessage(MyRiJiActivity.this, errorInfo);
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
                // A refresh always restarts from the first page, whatever load-more had reached.
                page = 1;
                RequestParams requestParams = new RequestParams(url);
                if (UserHelper.getUser() != null) {
                    requestParams.addParameter("token", UserHelper.getUser().token);
                    requestParams.addParameter("uid", UserHelper.getUser().userID);
                }
                requestParams.addParameter("page", page);
                requestParams.addParameter("pagesize", pagesize);
                // the request parameters carry the token, so only the url and paging are logged
                Log.v("我的日记", url + " page=" + page + " pagesize=" + pagesize);
                XHttp.post(requestParams, UserDetailRiJiBean.class, new RequestCallBack<UserDetailRiJiBean>() {
                    @Override
                    public void onSuccess(UserDetailRiJiBean result) {
                        if (result.status == 1) {
                            if (!isFinishing()) {
                                smartRefreshLayout.finishRefresh(true);
                                List<UserDetailRiJiBean.DataBean> dataBeans = result.getData();
                                // A first page with no rows clears the list and shows the no-data
                                // view. The early return skips the second replaceData call.
                                if (RuleUtils.isEmptyList(dataBeans)) {
                                    dataBeans = new ArrayList<>();
                                    userDteailRIjIAdapter.replaceData(dataBeans);
                                    userDteailRIjIAdapter.setEmptyView(notDataView);
                                    return;
                                }
                                userDteailRIjIAdapter.replaceData(dataBeans);
                            }
                        } else {
                            // A failed refresh leaves the current rows in place. BaseQuickAdapter
                            // shows errorView only when the list is empty. Both the refresh and
                            // load-more indicators are closed, so neither keeps spinning.
                            if (!isFinishing()) {
                                ToastUtil.showMessage(MyRiJiActivity.this, result.info);
                                userDteailRIjIAdapter.setEmptyView(errorView);
                                smartRefreshLayout.finishRefresh(true);
                                smartRefreshLayout.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        if (!isFinishing()) {
                            ToastUtil.showMessage(MyRiJiActivity.this, errorInfo);
                            userDteailRIjIAdapter.setEmptyView(errorView);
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
        // The adapter is created after the refresh listener is set. The callbacks read this field
        // only when a response arrives, so the order is harmless.
        userDteailRIjIAdapter = new UserDteailRIjIAdapter(MyRiJiActivity.this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(userDteailRIjIAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads are paused while the list moves and resumed once it is idle,
                // which keeps scrolling smooth while rows bind images.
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
        userDteailRIjIAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so the id belongs to the row
                // that was tapped.
                bundle.putInt("ID", userDteailRIjIAdapter.getData().get(position).getId());
                Launcher.openActivity(MyRiJiActivity.this, FaBuZhuangXiuRiJiActivity.class, bundle);

            }
        });
        // The parent is passed only so the layout params are resolved. attachToRoot is false, so
        // the adapter attaches the view when it is used as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh runs onRefresh, so the first load goes through the same page-1 path as a
        // manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // After a diary is published elsewhere, the list reloads from page 1 so the new entry
        // appears.
        if (event instanceof FaBuRiJiEvent) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * The presenter's loading and empty callbacks do nothing here; progress is shown by
     * smartRefreshLayout, and empty and error states by the adapter's empty view.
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
    public void onError(Object tag, String error) {
    }

}
