/*
 * Shows the logged-in user's collected complete works in a paged, pull-to-refresh list, and opens
 * ZhengTaoZuoPinActivity for a tapped entry. initData starts an automatic refresh, which runs
 * onRefresh and so loadData(true) with page 1. Scrolling to the end runs onLoadMore, which
 * advances page before calling loadData(false). loadData posts token, page and pagesize, then
 * replaces, empties or appends the adapter's rows depending on the mode. The shared page counter
 * is stepped back when a load-more does not succeed.
 */
package com.example.administrator.myapplication.ui.me.my.wodezhengtao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhengtaozuopin.ZhengTaoZuoPinActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhengtao.adapter.MyZhengTaoZuoPinAdapter;
import com.example.administrator.myapplication.ui.me.my.wodezhengtao.bean.ListBean;
import com.example.administrator.myapplication.ui.me.my.wodezhengtao.bean.MyZhengTaoZuoPinResponse;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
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

import java.util.List;

import org.xutils.http.RequestParams;

/*
 * 我的 整套作品
 * */
public class MyZhengTaoZuoPinActivity extends BaseActivity {
    private String TAG = MyZhengTaoZuoPinActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Toolbar title from the TITLE extra; it stays empty when the intent carries no extras.
     */
    String title = "";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    MyZhengTaoZuoPinAdapter myZhengTaoZuoPinAdapter;
    private View notDataView;

    /**
     * One-based number of the last page requested; pagesize rows are asked for per page.
     */
    private int page = 1;
    private int pagesize = 20;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Offsets top_ll for the status bar and uses dark icons to match the white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f).init();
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
        // The toolbar serves as the action bar, so the base activity's top bar is hidden.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //没有数据
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        //列表
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        myZhengTaoZuoPinAdapter = new MyZhengTaoZuoPinAdapter();
        recycleview.setAdapter(myZhengTaoZuoPinAdapter);
        myZhengTaoZuoPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped entry's type name on as the next screen's TITLE extra.
                bundle.putString("TITLE", myZhengTaoZuoPinAdapter.getData().get(position).getType_name());
                Launcher.openActivity(MyZhengTaoZuoPinActivity.this, ZhengTaoZuoPinActivity.class, bundle);
            }
        });
        //刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout p0) {
                // page advances before the request, and loadData steps it back on failure. For
                // example, 2 becomes 3, a failure returns it to 2, and the next scroll asks for
                // page 3 again.
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout p0) {
                // A refresh always restarts at page 1 and later replaces the whole list.
                page = 1;
                loadData(true);
            }
        });
    }

    /*
    * isRefresh 是否刷新
    * */
    private void loadData(final boolean isRefresh) {
        // Without a user there is no token to send, so the matching spinner is stopped and no
        // request is made.
        if (null == UserHelper.getUser()) {
            showMsg(getString(R.string.nologin));
            if (isRefresh) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            return;
        }
        RequestParams params = new RequestParams("https://shop.example/api/video/CollectVideoTopic");
        params.addBodyParameter("token", UserHelper.getUser().token);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("pagesize", pagesize + "");
        final String url = params.getUri();
        CL.e(TAG, "获取收藏的整套作品:" + url);
        XHttp.post(params, MyZhengTaoZuoPinResponse.class, new RequestCallBack<MyZhengTaoZuoPinResponse>() {
            @Override
            public void onSuccess(MyZhengTaoZuoPinResponse response) {
                // Any status other than 1 triggers the rollback, even while the activity is
                // finishing.
                if (response.status != 1 && !isRefresh) {
                    page--;
                }
                // The response can arrive after the user has left, so views are touched only while
                // the activity is not finishing.
                if (!isFinishing()) {
                    if (response.status == 1) {
                        List<ListBean> data = response.getData();
                        if (isRefresh) {
                            // Clearing the data before setting the empty view makes the
                            // placeholder replace the old rows.
                            if (RuleUtils.isEmptyList(data)) {
                                myZhengTaoZuoPinAdapter.setNewData(null);
                                myZhengTaoZuoPinAdapter.setEmptyView(notDataView);
                            } else {
                                myZhengTaoZuoPinAdapter.replaceData(data);
                            }
                        } else {
                            myZhengTaoZuoPinAdapter.addData(data);
                        }
                    } else if (response.status == 8) {
                        // Status 8 hands off to LoginUtils.loginTimeOut and leaves the list
                        // unchanged.
                        LoginUtils.loginTimeOut();
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                // A failed refresh keeps page at 1; only load-more needs the step back.
                if (!isRefresh) {
                    page--;
                }
                ToastUtil.showMessage(MyZhengTaoZuoPinActivity.this, msg + "");
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the spinner the mode started always stops.
                if (!isFinishing()) {
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void initData() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen requests data directly through XHttp.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_myzhengtaozuopin;
    }

    /**
     * Left empty because loadData handles empty and failed results in its own callbacks.
     */
    @Override
    public void onEmpty(Object o) {

    }

    @Override
    public void onError(Object o, String s) {

    }
}
