/*
 * Shows a paged list of collected whole-set works in a RecyclerView inside a SmartRefreshLayout.
 * initVariable reads the toolbar title from the launching bundle. initView wires the toolbar,
 * adapter, scroll-driven Glide pausing, item taps and the refresh and load-more listeners.
 * initData calls autoRefresh, which starts the first load. Both gestures go through loadData and
 * share the page field: refresh resets it to 1 and replaces the list, load more raises it and
 * appends, and a failed load more lowers it again so the same page is requested next time.
 */
package com.talrovel.beautyhouse.ui.me.my.wodezhengtao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengtaozuopin.ZhengTaoZuoPinActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhengtao.adapter.MyZhengTaoZuoPinAdapter;
import com.talrovel.beautyhouse.ui.me.my.wodezhengtao.bean.ListBean;
import com.talrovel.beautyhouse.ui.me.my.wodezhengtao.bean.MyZhengTaoZuoPinResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
 * description：收藏的整套作品的类表页面
 */
public class MyZhengTaoZuoPinActivity extends BaseActivity {
    private String TAG = MyZhengTaoZuoPinActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Stays empty when the activity is started without extras.
     */
    String title = "";

    MyZhengTaoZuoPinAdapter myZhengTaoZuoPinAdapter;
    /**
     * Empty-state view, given to the adapter when a refresh returns no rows.
     */
    private View notDataView;
    /**
     * Page number of the last requested page, starting at 1; pagesize is sent unchanged with every
     * request.
     */
    private int page = 1;
    private int pagesize = 20;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_myzhengtaozuopin;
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
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("TITLE");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because this toolbar takes its place.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The view is inflated with the list's parent for layout params but not attached (false);
        // the adapter attaches it when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata,
                (ViewGroup) recycleview.getParent(), false);
        //设置布局管理器
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        myZhengTaoZuoPinAdapter = new MyZhengTaoZuoPinAdapter();
        recycleview.setAdapter(myZhengTaoZuoPinAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list scrolls and resumed when it settles, and
                // the Glide calls are skipped once the activity is finishing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //加载
                    if (!MyZhengTaoZuoPinActivity.this.isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    //暂停加载
                    if (!MyZhengTaoZuoPinActivity.this.isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });
        myZhengTaoZuoPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();

                // The tapped row's type name becomes the title of the opened
                // ZhengTaoZuoPinActivity.
                bundle.putString("TITLE", myZhengTaoZuoPinAdapter.getData().get(position).getType_name());
                Launcher.openActivity(MyZhengTaoZuoPinActivity.this, ZhengTaoZuoPinActivity.class, bundle);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, and loadData lowers it again if the load
                // fails.
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData(true);
            }
        });
    }


    private void loadData(final boolean isRefresh) {


        // Without a logged-in user no request is sent: the indicator is stopped and, for load
        // more, the page raised by onLoadMore is stepped back.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            if (isRefresh) {
                smartRefreshLayout.finishRefresh();
            } else {
                page--;
                smartRefreshLayout.finishLoadMore();
            }
            return;
        }
        RequestParams params = new RequestParams("https://api.example/api/video/CollectVideoTopic");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // Page and size are sent as form strings, e.g. "2" and "20" for the second load.
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("pagesize", "" + pagesize);
        // the token is left out of the log
        CL.e(TAG, "获取收藏的整套作品:" + "page=" + page + ", pagesize=" + pagesize);
        XHttp.post(params, MyZhengTaoZuoPinResponse.class, new RequestCallBack<MyZhengTaoZuoPinResponse>() {
            @Override
            public void onSuccess(MyZhengTaoZuoPinResponse result) {
                // The page is stepped back before the finishing check, so the counter stays in
                // step even when the list is no longer updated.
                if (result.status != 1 && !isRefresh) {
                    page--;
                }
                if (MyZhengTaoZuoPinActivity.this.isFinishing()) return;
                // Only status 1 changes the list. Status 8 means the token expired and hands off
                // to LoginUtils.loginTimeOut, and any other status leaves the list unchanged.
                if (result.status == 1) {
                    List<ListBean> list = result.getData();
                    if (isRefresh) {
                        // An empty first page clears old rows with a new empty list and shows
                        // notDataView instead of a blank list.
                        if (RuleUtils.isEmptyList(list)) {
                            myZhengTaoZuoPinAdapter.replaceData(new ArrayList<ListBean>());
                            myZhengTaoZuoPinAdapter.setEmptyView(notDataView);
                        } else
                            myZhengTaoZuoPinAdapter.replaceData(list);
                    } else {
                        // Load more appends the returned rows after the ones already shown.
                        myZhengTaoZuoPinAdapter.addData(list);
                    }
                } else if (result.status == 8) {
                    //token失效，提示重新登录
                    LoginUtils.loginTimeOut();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isRefresh) {
                    page--;
                }
                // The error text is shown for both refresh and load more; the list keeps its
                // current rows.
                ToastUtil.showMessage(MyZhengTaoZuoPinActivity.this, "" + errorInfo);
            }

            @Override
            public void onFinish() {
                // onFinish stops whichever indicator started this load, whether the request
                // succeeded or failed.
                if (MyZhengTaoZuoPinActivity.this.isFinishing()) return;
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void showMsg(String str) {
        ToastUtil.showMessage(this, str);
    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh header and fires onRefresh, so the first load runs with
        // page 1.
        smartRefreshLayout.autoRefresh();
    }
}
