/*
 * Shows the signed-in user's whole-house entries as a paged list, lets the user check rows in an
 * edit mode and deletes the checked entries with one request. The "from" extra picks the list
 * endpoint in initVariable, and that same value is passed to the adapter when initView builds it.
 * The page counter is shared by pull-to-refresh, which reloads page 1 and replaces the rows, and
 * load-more, which appends the next page. Each row's check flag is the selection state, written by
 * row taps and the select-all box and read by the delete action. initData starts the first load by
 * triggering a refresh.
 */
package com.talrovel.beautyhouse.ui.me.my.new_yezhu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailZhengWuBean;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.adapter.MyZhengWuAdapter;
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
 * 我的整屋
 */
public class UserZhengWuActivity extends BaseActivity {
    /**
     * Log tag for the request-error messages below.
     */
    private String TAG = UserZhengWuActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.bianji_ll)
    LinearLayout bianji_ll;
    @BindView(R.id.delete_tv)
    TextView delete_tv;

    /**
     * Holds the loaded rows, and each row's check flag marks it as selected for deletion; it is
     * created in initView, so the request callbacks depend on initView having run.
     */
    MyZhengWuAdapter userZhengWuAdapter;

    private View errorView;
    private View notDataView;

    /**
     * Static, so its value belongs to the class and outlives any single screen; the toolbar's
     * right-hand text toggles it, and initVariable resets it on each start.
     */
    public static boolean isEdit = false;

    /**
     * One-based page number. Refresh sets it to 1, and load-more raises it before sending and
     * lowers it again on failure, so the same page is asked for next time. For example, a failed
     * load of page 3 puts it back to 2, and the next scroll requests 3 again.
     */
    private int page = 1;
    /**
     * Sent with every list request as the page size.
     */
    private int pagesize = 20;// 定值


    /**
     * Value of the "from" extra: "1" selects the owner endpoint, while "2" and "3" both select the
     * designer endpoint. Any other value leaves url empty.
     */
    private String from = "";
    private String url = "";

    @Override
    public int getLayoutResId() {
        return R.layout.ac_user_zhengwuanli;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }


    @Override
    protected boolean regEvent() {
        // Turns on event-bus delivery; onEventBus only passes the event to the base class.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request in this screen is posted directly through XHttp.
        return null;
    }

    @Override
    public void initVariable() {
        // Cleared here because the static flag may still hold the value left by an earlier
        // instance.
        isEdit = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from");
            if (from.equals("1")) {// 业主整屋
                url = "https://api.example/api/Member/ownerWholeHouse";
            } else if (from.equals("2")) {
                url = "https://api.example/api/Member/designerWholeHouse";

            } else if (from.equals("3")) {
                url = "https://api.example/api/Member/designerWholeHouse";
            }
        }

    }

    @Override
    public void initView() {
        toolbar.setTitle("我的整屋");
        setSupportActionBar(toolbar);
        // The base top bar is hidden because the Toolbar above acts as the action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//添加默认的箭头图标
        //设置toolbar图标点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both gestures post to the same url with the same parameters apart from the page.
        // Load-more appends the result to the rows, while refresh replaces them.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before sending, so the request asks for the next page; the failure
                // branches undo this.
                page = page + 1;
                RequestParams params = new RequestParams(url);
                // Token and uid are added only when a user is logged in; otherwise the request
                // carries only paging parameters.
                if (UserHelper.getUser() != null) {
                    params.addParameter("token", UserHelper.getUser().token);
                    params.addParameter("uid", UserHelper.getUser().userID);
                }
                params.addParameter("page", page);
                params.addParameter("pagesize", pagesize);
                CL.e("spms", "" + params.toString());

                XHttp.post(params, UserDetailZhengWuBean.class, new RequestCallBack<UserDetailZhengWuBean>() {

                    @Override
                    public void onSuccess(UserDetailZhengWuBean result) {
                        // Status 1 means success; any other status is a server-side refusal whose
                        // info text is shown.
                        if (result.status == 1) {
                            // Skips UI work if the screen is already closing when the response
                            // arrives.
                            if (!isFinishing()) {
                                smartRefreshLayout.finishLoadMore(true);
                                List<UserDetailZhengWuBean.DataBean> data = result.getData();
                                // An empty page appends nothing and ends load-more successfully,
                                // and the page number stays advanced.
                                if (RuleUtils.isEmptyList(data)) {
                                    data = new ArrayList<>();
                                }
                                userZhengWuAdapter.addData(data);
                            }
                        } else {
                            // Rolls the page back, because this page did not load.
                            page--;
                            if (!isFinishing()) {
                                ToastUtil.showMessage(UserZhengWuActivity.this, result.info);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        page--;
                        if (!isFinishing()) {
                            ToastUtil.showMessage(UserZhengWuActivity.this, errorInfo);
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
                // A refresh always starts again from the first page.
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

                XHttp.post(params, UserDetailZhengWuBean.class, new RequestCallBack<UserDetailZhengWuBean>() {
                    @Override
                    public void onSuccess(UserDetailZhengWuBean result) {
                        if (result.status == 1) {
                            if (!isFinishing()) {
                                smartRefreshLayout.finishRefresh(true);
                                List<UserDetailZhengWuBean.DataBean> data = result.getData();
                                // With no rows, the list is cleared and notDataView is shown in
                                // its place; tapping that view refreshes again.
                                if (RuleUtils.isEmptyList(data)) {
                                    data = new ArrayList<UserDetailZhengWuBean.DataBean>();
                                    userZhengWuAdapter.replaceData(data);
                                    userZhengWuAdapter.setEmptyView(notDataView);
                                    return;
                                }
                                // Replaces rather than appends, discarding rows from any earlier
                                // pages.
                                userZhengWuAdapter.replaceData(data);
                            }
                        } else {
                            if (!isFinishing()) {
                                ToastUtil.showMessage(UserZhengWuActivity.this, result.info);
                                // On refusal, errorView is shown and both the refresh and
                                // load-more indicators are stopped; page is left at 1.
                                userZhengWuAdapter.setEmptyView(errorView);
                                smartRefreshLayout.finishRefresh(true);
                                smartRefreshLayout.finishLoadMore(true);
                            }

                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        if (!isFinishing()) {
                            ToastUtil.showMessage(UserZhengWuActivity.this, errorInfo);
                            // Network or parse failure is handled the same way as a refusal: the
                            // message is shown, errorView takes the empty slot, and both
                            // indicators are stopped.
                            userZhengWuAdapter.setEmptyView(errorView);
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


        // The adapter receives from, so initVariable must have set it before this line.
        userZhengWuAdapter = new MyZhengWuAdapter(from);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(userZhengWuAdapter);

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Glide image requests are paused while the list moves, whether dragging or
                // flinging, and resumed once it settles, so scrolling does not start loads for
                // rows that pass by.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //当屏幕停止滚动，加载图片
                        if (!isFinishing()) {
                            Glide.with(recycleview.getContext()).resumeRequests();
                        }

                        break;
                    default:
                        //当屏幕滚动时，停止加载图片
                        if (!isFinishing()) {
                            Glide.with(recycleview.getContext()).pauseRequests();
                        }
                        break;
                }
            }
        });

        userZhengWuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's child view flips that row's check flag and redraws only that
                // row.
                if (userZhengWuAdapter.getData().get(position).isCheck()) {
                    userZhengWuAdapter.getData().get(position).setCheck(false);

                } else {
                    userZhengWuAdapter.getData().get(position).setCheck(true);
                }
                userZhengWuAdapter.notifyItemChanged(position);

            }
        });

        userZhengWuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens FaBuZhengWuActivity with the row's id and TYPE 1.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", userZhengWuAdapter.getData().get(position).getId());
                bundle.putInt("TYPE", 1);
                Launcher.openActivity(UserZhengWuActivity.this, FaBuZhengWuActivity.class, bundle);

            }
        });

        // Inflated with the list's parent only for layout parameters and not attached; the adapter
        // shows it as its empty view when told to.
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

        // Select-all checkbox: its new state is copied to every loaded row's check flag by
        // setState.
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
        // autoRefresh drives the onRefresh handler above, so the first load and later reloads all
        // take the refresh path.
        smartRefreshLayout.autoRefresh();

    }

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_tv://删除


                // Guarantees at least one checked row, so the builder below ends with a comma that
                // can be cut.
                if (!isSelect()) {
                    showMsg("还未选择");
                    return;
                }
                String ids = "";
                StringBuilder sb = new StringBuilder();
                for (UserDetailZhengWuBean.DataBean listBean : userZhengWuAdapter.getData()) {
                    if (listBean.isCheck()) {
                        sb.append("" + listBean.getId());
                        sb.append(",");
                    }
                }
                // Cuts the trailing comma: rows with ids 5 and 9 checked give "5,9," and then
                // "5,9".
                ids = sb.toString().substring(0, sb.toString().length() - 1);

                RequestParams params = new RequestParams("https://api.example/api/Wholehouse/deleteWholeHouse");
                params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("id", ids);
                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        if (result.status == 1) {
                            // On success the list is reloaded from page 1 through initData, and
                            // the server's message is shown.
                            initData();
                            showMsg(result.info);
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        showMsg(errorInfo);
                    }

                    @Override
                    public void onFinish() {

                    }
                });


                break;
            case R.id.toolbar_right_tv://右上角编辑
                // Switches edit mode: the label flips between "编辑" and "完成", the bianji_ll bar is
                // shown or hidden, and every row is redrawn after the change.
                if (isEdit) {
                    toolbar_right_tv.setText("编辑");
                    isEdit = false;
                    bianji_ll.setVisibility(View.GONE);
                    userZhengWuAdapter.notifyDataSetChanged();
                } else {
                    toolbar_right_tv.setText("完成");
                    isEdit = true;
                    bianji_ll.setVisibility(View.VISIBLE);
                    userZhengWuAdapter.notifyDataSetChanged();
                }

                break;

        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Writes one check value into every loaded row and then redraws the whole list; the select-all
     * checkbox is its only caller.
     */
    private void setState(boolean trueorfalse) {
        for (UserDetailZhengWuBean.DataBean listBean : userZhengWuAdapter.getData()) {
            listBean.setCheck(trueorfalse);
        }
        userZhengWuAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true at the first checked row; an empty list gives false.
     */
    private boolean isSelect() {
        for (UserDetailZhengWuBean.DataBean listBean : userZhengWuAdapter.getData()) {
            if (listBean.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base loading, empty and error callbacks do nothing here; list states are shown through
     * the adapter's empty views instead.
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
}
