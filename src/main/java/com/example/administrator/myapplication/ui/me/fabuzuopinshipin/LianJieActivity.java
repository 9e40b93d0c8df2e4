/*
 * Shows a paged list of the logged-in user's whole-house entries and returns the id of the one the
 * user picks. initData sends a logged-out user to login and closes; otherwise it starts a refresh,
 * whose listener resets page to 1 and calls getData, while pulling up to load more increments page
 * first. getData sends the user's token, id, page and page size, then replaces or appends list
 * data and closes the matching refresh or load-more indicator. Tapping a row's child view toggles
 * a single selection, tapping a row opens its detail screen, and the commit button hands the
 * selected id back to the caller with RESULT_OK.
 */
package com.example.administrator.myapplication.ui.me.fabuzuopinshipin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ZhengWuAnLiResponse;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.example.administrator.myapplication.ui.me.fabuzuopinshipin.adapter.Adapter;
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

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class LianJieActivity extends BaseActivity {


    public static final int REQUEST = 0x21;

    private String TAG = LianJieActivity.class.getSimpleName();

    /**
     * Current page number, starting at 1. The refresh listener resets it, and getData sends it and
     * steps it back after a failed load-more.
     */
    private int page = 1;
    private int pageSize = 20;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * 沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The top bar gets status bar handling, dark status and navigation icons suit the white
        // navigation bar, and keyboardEnable lets the layout adjust for the soft keyboard.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zuopinshipinlianjie;
    }

    @Override
    public void initVariable() {

    }

    Adapter adapter;
    View noDataView;

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // The base screen's own top bar is hidden because this layout's toolbar takes its place as
        // the action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Single-choice toggle: the tapped row flips and every other row is cleared. With
                // ids 5 and 7 and 5 checked, tapping 7 leaves only 7 checked; tapping 7 again
                // leaves none checked.
                ListBean bean = adapter.getData().get(i);

                for (ListBean lBean :
                        adapter.getData()) {

                    if (lBean.getId() == bean.getId()) {
                        if (lBean.isCheck()) {
                            lBean.setCheck(false);
                        } else {
                            lBean.setCheck(true);
                        }
                    } else {
                        lBean.setCheck(false);
                    }
                }
                // The whole list is redrawn because any row may have lost its check.
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                Bundle bundle = new Bundle();
                // Opens the detail screen for the row's id; this does not change the selection.
                bundle.putInt("ID", adapter.getData().get(i).getId());
                Launcher.openActivity(LianJieActivity.this, ZhengWuAnLiDetailsActivity.class, bundle);
            }
        });
        // Inflated without attaching, so it appears only when set as the adapter's empty view
        // after a refresh returns no rows.
        noDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is advanced before the request and getData steps it back on failure. A
                // failed load of page 3 leaves page at 2, so the next pull asks for 3 again.
                page++;
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData(true);
            }
        });
    }

    @Override
    public void onError(Object o, String s) {

    }

    @Override
    public void onEmpty(Object o) {

    }

    @Override
    public void initData() {
        if (UserHelper.getUser() == null) {
            LoginUtils.login(this);
            showMsg(getString(R.string.nologin));
            // Closes right after starting login so getData never runs without a user, because
            // getData reads the token and id with no null check.
            finish();
            return;
        }
        // autoRefresh fires onRefresh, which performs the first load.
        smartRefreshLayout.autoRefresh();
    }

    private void getData(final boolean isRefresh) {
        RequestParams params = new RequestParams("https://shop.example/api/Wholehouse/index");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("designer_uid", UserHelper.getUser().userID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);
        CL.e(TAG, "我的整屋:" + params.toString());
        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse response) {
                // Any status other than 1 leaves the list untouched and shows the server's info.
                if (response.status == 1) {
                    // A refresh replaces all rows; an empty or missing list clears the rows and
                    // shows the no-data view.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                        if (response.getData() == null || RuleUtils.isEmptyList(response.getData().getList())) {
                            adapter.replaceData(new ArrayList<ListBean>());
                            adapter.setEmptyView(noDataView);
                        } else {
                            adapter.replaceData(response.getData().getList());
                        }
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        // An empty page on load-more adds nothing, and page stays advanced.
                        if (response.getData() == null || RuleUtils.isEmptyList(response.getData().getList())) {
                        } else {
                            adapter.addData(response.getData().getList());
                        }
                    }
                } else {
                    if (isRefresh) {
                        // Passing false marks the indicator as failed; for load-more the page is
                        // stepped back so the same page is retried.
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        page--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                    showMsg(response.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                CL.e(TAG, "请求的错误：" + msg);
                // Request errors are handled like a status other than 1: the indicator finishes as
                // failed, load-more steps page back, and the message is shown.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }

        }, "https://shop.example/api/Wholehouse/index");
    }

    /**
     * Toast
     */
    public void showMsg(String msg) {
        // Shows the text as a toast using the base class's context.
        ToastUtil.showMessage(mContext, msg);
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {

        // Returns the id of a checked row with RESULT_OK and closes; with no row checked the
        // button does nothing and the screen stays open.
        for (ListBean bean :
                adapter.getData()) {
            if (bean.isCheck()) {
                Intent intent = new Intent();

                intent.putExtra("ID", bean.getId());

                setResult(RESULT_OK, intent);

                finish();
            }
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen makes its requests directly.
        return null;
    }


}
