/*
 * Shows the signed-in user's gallery images in a two-column staggered grid, loads them page by
 * page from one of two endpoints chosen by the "from" extra, and lets the user select and delete
 * them. initVariable picks the endpoint; initView wires the refresh and load-more listener, the
 * adapter callbacks, the empty and error views and the select-all checkbox; initData starts the
 * first refresh through the refresh layout. Refresh and load-more share the page counter: refresh
 * resets it to 1, and load-more increments it before its request and steps it back on failure. The
 * static isEdit flag and the per-item check flags drive the edit panel and the comma-separated id
 * list sent for deletion, and a successful delete calls initData to reload from page 1.
 */
package com.talrovel.beautyhouse.ui.me.my.new_yezhu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailMeiTuBean;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.adapter.MyMeiTuAdapter;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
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
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Activity with no presenter: every network call is made here directly through XHttp.post, and the
 * results are applied straight to myAdapter and smartRefreshLayout.
 */
public class UserMeiTuActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    /**
     * Tag passed to CL.e when a request fails.
     */
    private String TAG = UserMeiTuActivity.class.getSimpleName();
    private MyMeiTuAdapter myAdapter;
    /**
     * One-based page index of the most recent list request; onRefresh sets it to 1 and onLoadMore
     * advances it.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Set from the intent's "from" extra; only "1" and "2" assign url, so any other value or
     * missing extras leave url empty.
     */
    private String from = "";
    private String url = "";
    /**
     * Both views are inflated in initView and handed to the adapter as its empty view; tapping
     * either one calls autoRefresh to reload.
     */
    private View notDataView;
    private View errorView;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(0xFFFFFFFF)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected boolean regEvent() {
        // Returning true opts this screen into event-bus delivery, which is how ShouCangEvent
        // reaches onEventBus.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        if (event == null) {
            return;
        }
        // A collect or uncollect event raised elsewhere updates the matching loaded item in place
        // instead of reloading the list.
        if (event instanceof ShouCangEvent) {
            setState(((ShouCangEvent) event).id, ((ShouCangEvent) event).shoucangOrQuXiaoShouCang);
        }
    }

    /**
     * Linear search over the loaded items for the event's id; the first match is updated and the
     * method returns, so at most one item changes, and an id that is not loaded changes nothing.
     * Example: collect_num 5 with a collect event becomes isCollection "1" and collect_num 6.
     */
    private void setState(int id, boolean shoucangOrQuXiaoShouCang) {
        for (int i = 0; i < myAdapter.getData().size(); i++) {
            UserDetailMeiTuBean.DataBean listBean = myAdapter.getData().get(i);
            if (listBean.getId() == id) {
                if (shoucangOrQuXiaoShouCang) {
                    listBean.setIsCollection("1");
                    listBean.setCollect_num(listBean.getCollect_num() + 1);
                } else {
                    listBean.setIsCollection("0");
                    listBean.setCollect_num(listBean.getCollect_num() - 1);
                }
                myAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void initVariable() {
        // isEdit is static and so outlives instances; resetting it here makes each new screen
        // start outside edit mode.
        isEdit = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from");
            if ("1".equals(from)) {
                url = "https://api.beautyhouse.example/api/Member/ownerMito";//我的美图
            } else if ("2".equals(from)) {
                url = "https://api.beautyhouse.example/api/Member/designerMito";//美图
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all requests go out from this class.
        return null;
    }


    @Override
    public void initView() {
        toolbar.setTitle("我的图片");
        setSupportActionBar(this.toolbar);
        // The base screen's own top bar is hidden because the toolbar set above takes its place.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand toolbar text is the edit toggle handled in onViewClicked.
        toolbarRightTv.setVisibility(View.VISIBLE);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The page number is advanced before the request so it asks for the next page, and
                // both failure paths step it back so a retry asks for the same page again.
                // Example: after a refresh page is 1, load-more sends 2, a failure returns it to
                // 1, and the next attempt sends 2 again.
                page++;
                RequestParams params = new RequestParams(url);
                // Token and uid are added only when a user is signed in; otherwise only the paging
                // parameters are sent.
                if (UserHelper.getUser() != null) {
                    params.addParameter("token", UserHelper.getUser().token);
                }
                if (UserHelper.getUser() != null) {
                    params.addParameter("uid", UserHelper.getUser().userID);
                }
                params.addParameter("page", page);
                params.addParameter("pagesize", pagesize);

                XHttp.post(params, UserDetailMeiTuBean.class, new RequestCallBack<UserDetailMeiTuBean>() {
                    @Override
                    public void onSuccess(UserDetailMeiTuBean result) {
                        // Only status 1 counts as success; any other status shows the server's
                        // info text and finishes load-more as failed.
                        if (result.status == 1) {
                            // The isFinishing guard skips view and adapter updates once the
                            // activity is closing.
                            if (!isFinishing()) {
                                smartRefreshLayout.finishLoadMore(true);
                                List<UserDetailMeiTuBean.DataBean> data = result.getData();
                                // A null or empty page becomes an empty list, so addData appends
                                // nothing while load-more still finishes as successful.
                                if (RuleUtils.isEmptyList(data)) {
                                    data = new ArrayList<>();
                                }
                                myAdapter.addData(data);
                            }
                        } else {
                            page--;
                            if (!isFinishing()) {
                                ToastUtil.showMessage(UserMeiTuActivity.this, result.info);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }

                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        page--;
                        if (!isFinishing()) {
                            ToastUtil.showMessage(UserMeiTuActivity.this, errorInfo);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                });
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and its result replaces the adapter data
                // instead of appending.
                page = 1;
                RequestParams params = new RequestParams(url);
                if (UserHelper.getUser() != null) {
                    params.addParameter("token", UserHelper.getUser().token);
                }
                if (UserHelper.getUser() != null) {
                    params.addParameter("uid", UserHelper.getUser().userID);
                }
                params.addParameter("page", page);
                params.addParameter("pagesize", pagesize);
                // log without the token
                Log.v("我的美图", url + " page=" + page + " pagesize=" + pagesize);
                XHttp.post(params, UserDetailMeiTuBean.class, new RequestCallBack<UserDetailMeiTuBean>() {
                    @Override
                    public void onSuccess(UserDetailMeiTuBean result) {
                        if (result.status == 1) {
                            if (!isFinishing()) {
                                smartRefreshLayout.finishRefresh(true);
                                List<UserDetailMeiTuBean.DataBean> data = result.getData();
                                // An empty first page clears the list and shows notDataView, whose
                                // tap triggers another refresh.
                                if (RuleUtils.isEmptyList(data)) {
                                    data = new ArrayList<>();
                                    myAdapter.replaceData(data);
                                    myAdapter.setEmptyView(notDataView);
                                } else {
                                    myAdapter.replaceData(data);
                                }

                            }
                        } else {
                            if (!isFinishing()) {
                                ToastUtil.showMessage(UserMeiTuActivity.this, result.info);
                                // On a failed refresh the error view becomes the empty view, so it
                                // appears when the adapter holds no data; refresh and load-more
                                // are both finished with true.
                                myAdapter.setEmptyView(errorView);
                                smartRefreshLayout.finishRefresh(true);
                                smartRefreshLayout.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        if (!isFinishing()) {
                            ToastUtil.showMessage(UserMeiTuActivity.this, errorInfo);
                            myAdapter.setEmptyView(errorView);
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

        // The listener callbacks above read myAdapter only when a request completes, so they use
        // the adapter assigned here.
        myAdapter = new MyMeiTuAdapter();
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, notifyItemChanged rebinds a cell without a change animation.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(myAdapter);
        // Glide image requests are paused while the list scrolls and resumed once it is idle.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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
        // Tapping a cell opens the detail screen for that item's id.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LauncherUtils.toMeiTuKuDetails(((Activity) mContext), myAdapter.getData().get(position).getId());
            }
        });

        // A child click toggles the item's check flag, which isSelect and the delete loop read
        // later, and rebinds only that cell.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (myAdapter.getData().get(position).isCheck()) {
                    myAdapter.getData().get(position).setCheck(false);
                } else {
                    myAdapter.getData().get(position).setCheck(true);
                }
                myAdapter.notifyItemChanged(position);
            }
        });


        // Inflated against the RecyclerView's parent for layout parameters but not attached
        // (false), because the adapter adds it as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        // The select-all checkbox copies its new state onto every loaded item through
        // setState(boolean); the setChecked call repeats the value the box already holds.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CL.e(TAG,"buttonView==="+isChecked);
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
        // autoRefresh runs the onRefresh listener, which loads page 1; the delete success path
        // also calls this to reload.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * These presenter-view callbacks are left empty; loading and error display happen in the
     * request callbacks in initView.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
    }

    @Override
    public void onEmpty(Object tag) {
    }

    /**
     * Static, so one value is shared by every instance; the toolbar toggle flips it and
     * initVariable resets it.
     */
    public static boolean isEdit = false;

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggling flips the label, shows or hides the edit bar, and rebinds every cell so
            // each one is redrawn under the new mode.
            case R.id.toolbar_right_tv:
                if (isEdit) {
                    toolbarRightTv.setText("编辑");
                    isEdit = false;
                    bianjiLl.setVisibility(View.GONE);
                    myAdapter.notifyDataSetChanged();
                } else {
                    toolbarRightTv.setText("完成");
                    isEdit = true;
                    bianjiLl.setVisibility(View.VISIBLE);
                    myAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_tv:
                // Deletion requires at least one checked item; otherwise a toast is shown and no
                // request is sent.
                if (!isSelect()) {
                    showMsg("还未选择");
                    return;
                }
                // Each checked id is followed by a comma, and the substring then removes the final
                // comma. Example: ids 12 and 40 give "12,40," and then "12,40"; isSelect has
                // already ensured the string is not empty.
                StringBuilder s = new StringBuilder();
                for (UserDetailMeiTuBean.DataBean listBean : myAdapter.getData()) {
                    if (listBean.isCheck()) {
                        s.append(listBean.getId() + "");
                        s.append(",");
                    }
                }
                String ids = (s.toString()).substring(0, s.toString().length() - 1);
                RequestParams params = new RequestParams("https://api.beautyhouse.example/api/member/deleteGallery");
                params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("id", ids);
                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        // Status 1 reloads the list from page 1 and shows the server message;
                        // status 8 goes through the login-timeout handling; other statuses do
                        // nothing.
                        if (result.status == 1) {
                            initData();
                            showMsg(result.info);
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // A transport error is only shown as a toast, and the selection stays as
                        // it was.
                        showMsg(errorInfo);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            default:
        }
    }

    /**
     * Short toast helper using the base activity's mContext.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Sets the check flag on every loaded item at once and then does one full rebind, used by the
     * select-all checkbox.
     */
    private void setState(boolean trueorfalse) {
        for (UserDetailMeiTuBean.DataBean listBean : myAdapter.getData()) {
            listBean.setCheck(trueorfalse);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * 是否选择
     *
     * @return true 已选择，false未选择
     */
    private boolean isSelect() {
        // Stops at the first checked item; it returns false for an empty list or when nothing is
        // checked.
        for (UserDetailMeiTuBean.DataBean listBean : myAdapter.getData()) {
            if (listBean.isCheck()) {
                return true;
            }
        }
        return false;
    }
}
