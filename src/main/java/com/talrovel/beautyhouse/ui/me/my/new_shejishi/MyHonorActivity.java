/*
 * Displays the user's honor entries in a two-column staggered grid, loaded page by page through
 * the SmartRefreshLayout's pull-to-refresh and load-more callbacks. The shared page counter
 * restarts at 1 on refresh, moves up before each load-more, and moves back when a load-more fails,
 * so a retry asks for the same page again. An edit mode, kept in the static isEdit flag, shows a
 * bottom bar where checked entries can be deleted together in one request. After a delete
 * succeeds, or when an EditHonorEvent arrives, the list is reloaded from page 1 through
 * autoRefresh.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi;

import android.graphics.Color;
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
import com.talrovel.beautyhouse.event.EditHonorEvent;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter.MyHonorAdapter;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.MyHonorResponse;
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
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * @Description 我的荣誉
 */

public class MyHonorActivity extends BaseActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Public and static, so the value outlives one instance of this screen; initVariable sets it
     * back to false so every new screen starts outside edit mode.
     */
    public static boolean isEdit = false;
    private MyHonorAdapter myAdapter;
    private View notDataView, errorView;
    /**
     * Last page requested from the server. Example: after pages 1 and 2 have loaded, page is 2; a
     * failed load-more raises it to 3 and drops it back to 2, so the next attempt asks for page 3
     * again.
     */
    private int page = 1;
    private int pagesize = 20;

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        if (event == null) {
            return;
        }

        // Any EditHonorEvent reloads the list from page 1, so changes made on the edit screen show
        // up here.
        if(event instanceof EditHonorEvent){
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Pads the view with id top_ll under the status bar and gives the navigation bar a white
        // background with dark icons.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; every request is made directly through XHttp from this activity.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_my_honor;
    }

    @Override
    public void initVariable() {
        isEdit = false;
    }

    @Override
    public void initView() {
        toolbar.setTitle("我的荣誉");
        setSupportActionBar(toolbar);
        // The toolbar acts as the action bar, so the base class's own top bar is hidden.
        mTopBar.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarRightTv.setVisibility(View.VISIBLE);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves up before the request, so page holds the page being fetched
                // while the call is in flight.
                page++;

                RequestParams params = new RequestParams("https://app-server.example/api/Member/honorList");
                // The token is sent only when a user is logged in; otherwise the request goes out
                // without it.
                if (UserHelper.getUser() != null) {
                    params.addParameter("token", UserHelper.getUser().token);
                }
                params.addParameter("page", page);
                params.addParameter("pagesize", pagesize);
                XHttp.post(params, MyHonorResponse.class, new RequestCallBack<MyHonorResponse>() {

                    @Override
                    public void onSuccess(MyHonorResponse result) {
                        switch (result.status) {
                            case 1:
                                // Once the activity is finishing, the callback leaves the views
                                // alone.
                                if (isFinishing()) {
                                    return;
                                }

                                smartRefreshLayout.finishLoadMore(true);

                                List<MyHonorResponse.DataBean> data = result.getData();
                                // A null or empty page becomes an empty list, so addData appends
                                // nothing and the rows already loaded stay as they are.
                                if (RuleUtils.isEmptyList(data)) {
                                    data = new ArrayList<>();
                                }

                                myAdapter.addData(data);
                                break;
                            default:
                                // The rollback runs before the finishing check, so the counter is
                                // restored even when the screen is closing.
                                page--;
                                if (isFinishing()) {
                                    return;
                                }

                                ToastUtil.showMessage(MyHonorActivity.this, result.info);
                                // Passing false marks the load-more as failed in the footer.
                                smartRefreshLayout.finishLoadMore(false);
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // A network failure rolls back the page number just as a bad status does.
                        page--;
                        if (isFinishing()) {
                            return;
                        }

                        ToastUtil.showMessage(MyHonorActivity.this, errorInfo);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from the first page, whatever was loaded before.
                page = 1;

                RequestParams params = new RequestParams("https://app-server.example/api/Member/honorList");
                if (UserHelper.getUser() != null) {
                    params.addParameter("token", UserHelper.getUser().token);
                }
                params.addParameter("page", page);
                params.addParameter("pagesize", pagesize);
                // the token is left out of the log
                Log.v("我的荣誉", "page=" + page + ", pagesize=" + pagesize);
                XHttp.post(params, MyHonorResponse.class, new RequestCallBack<MyHonorResponse>() {

                    @Override
                    public void onSuccess(MyHonorResponse result) {
                        switch (result.status) {
                            case 1:
                                if (isFinishing()) {
                                    return;
                                }

                                smartRefreshLayout.finishRefresh(true);
                                List<MyHonorResponse.DataBean> data = result.getData();
                                // When the first page comes back empty, the adapter is cleared and
                                // the no-data view is shown; the return skips the normal
                                // replaceData below.
                                if (RuleUtils.isEmptyList(data)) {
                                    data = new ArrayList<>();
                                    myAdapter.replaceData(data);
                                    myAdapter.setEmptyView(notDataView);

                                    return;
                                }

                                // replaceData throws away every page loaded earlier and keeps only
                                // this first page.
                                myAdapter.replaceData(data);
                                break;
                            default:
                                if (isFinishing()) {
                                    return;
                                }

                                ToastUtil.showMessage(MyHonorActivity.this, result.info);
                                // The adapter keeps its old rows, so the error view takes their
                                // place only when the list has no items.
                                myAdapter.setEmptyView(errorView);
                                // Both calls pass true, which stops the header and footer spinners
                                // without showing a failure state.
                                smartRefreshLayout.finishRefresh(true);
                                smartRefreshLayout.finishLoadMore(true);
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        if (isFinishing()) {
                            return;
                        }

                        ToastUtil.showMessage(MyHonorActivity.this, errorInfo);
                        myAdapter.setEmptyView(errorView);
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
            }
        });

        // The refresh listener above reads myAdapter only when a refresh or load-more fires, so
        // the adapter must be created before the first autoRefresh.
        myAdapter = new MyHonorAdapter();
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, the notifyItemChanged and notifyDataSetChanged calls below redraw
        // rows without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(myAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Glide pauses image loading while the grid is moving and resumes it when
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isFinishing()) {
                        return;
                    }
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    if (isFinishing()) {
                        return;
                    }
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on an item opens the edit screen for that entry, identified by its id.
                LauncherUtils.toRongYuEdit(MyHonorActivity.this, myAdapter.getData().get(position).getId());
            }
        });

        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child click flips the check flag of that entry, and notifyItemChanged then
                // rebinds just that one row.
                if (myAdapter.getData().get(position).isCheck()) {
                    myAdapter.getData().get(position).setCheck(false);
                } else {
                    myAdapter.getData().get(position).setCheck(true);
                }
                myAdapter.notifyItemChanged(position);
            }
        });

        // The view is inflated against the list's parent but not attached, so it takes its layout
        // params from that parent; the adapter later shows it as its empty view.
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

        // The select-all box sets the flag on every entry loaded so far; entries on pages not yet
        // loaded are not affected.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (MyHonorResponse.DataBean listBean : myAdapter.getData()) {
                    listBean.setCheck(isChecked);
                }
                myAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData() {
        // autoRefresh runs onRefresh, so the first load goes through the same page-1 path as
        // pull-to-refresh.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                // This toggles edit mode by changing the button text, the isEdit flag and the
                // bottom bar's visibility; notifyDataSetChanged then rebinds every row.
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
                // With nothing checked, only a message is shown and no request is sent.
                if (!isSelect()) {
                    showMsg("还未选择");

                    return;
                }
                // Collects the ids of checked entries into one comma-separated string. Example:
                // checked ids 5 and 9 give "5,9,", and the substring below removes the last comma
                // to give "5,9". isSelect has already found at least one checked entry, so the
                // builder is never empty here.
                StringBuilder stringBuilder = new StringBuilder();
                for (MyHonorResponse.DataBean listBean : myAdapter.getData()) {
                    if (listBean.isCheck()) {
                        stringBuilder.append(listBean.getId() + "");
                        stringBuilder.append(",");
                    }
                }
                String ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);

                RequestParams requestParams = new RequestParams("https://app-server.example/api/Member/deleteHonor");
                requestParams.addParameter("token", UserHelper.getUser().token);
                requestParams.addParameter("id", ids);
                XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        // Status 1 reloads the list from page 1 and shows the server's message.
                        // Status 8 goes to the login timeout handling. Any other status does
                        // nothing visible.
                        if (result.status == 1) {
                            initData();
                            showMsg(result.info);
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        if (!isFinishing()) {
                            showMsg(errorInfo);
                        }
                    }
                });
        }
    }

    /**
     * Shows a toast through the base class's mContext.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Scans the loaded entries in order and returns true at the first one that is checked; an
     * empty list gives false.
     */
    private boolean isSelect() {
        for (MyHonorResponse.DataBean listBean : myAdapter.getData()) {
            if (listBean.isCheck()) {
                return true;
            }
        }

        return false;
    }
}
