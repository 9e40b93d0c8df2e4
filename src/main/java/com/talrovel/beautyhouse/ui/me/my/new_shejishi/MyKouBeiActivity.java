/*
 * Shows a paged list of entries whose endpoint is picked from the "from" intent extra, with "2",
 * "3" or "4" each choosing one of three URLs. Pull-to-refresh loads page 1 in place of the current
 * list, and load-more appends the next page. The shared page counter is rolled back whenever a
 * load-more fails. The adapter also receives the from value. Both the empty view and the error
 * view restart the refresh when tapped.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter.MyKouBeiAdapter;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.MyKouBeiResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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

public class MyKouBeiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private View errorView;
    private View notDataView;
    private int page = 1;
    private int pagesize =20;
    /**
     * Empty unless the "from" extra is given; whatever it holds when initView runs is passed to
     * the adapter.
     */
    private String from = "";
    /**
     * Stays empty when there are no extras or when from is none of "2", "3" or "4".
     */
    private String url = "";

    @Override
    public int getLayoutResId() {
        return R.layout.ac_my_koubei;
    }

    @Override
    public void initVariable() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            from = extras.getString("from");
            // Example: from "3" picks the second of the three endpoints.
            if(from.equals("2")){
                url = "https://app-server.example/api/Member/designerWordMouth";
            }else if(from.equals("3")){
                url = "https://app-server.example/api/Member/constructorWordMouth";
            }else if(from.equals("4")){
                url = "https://app-server.example/api/Member/materialBusinessMonument";
            }
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("我的口碑");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // As in the other paged lists, the counter moves up before the request and moves
                // back on any failure.
                page++;
                RequestParams requestParams = new RequestParams(url);
                // This endpoint takes the user id as "uid", and it is sent only while a user is
                // logged in.
                if (UserHelper.getUser() != null){
                    requestParams.addParameter("uid",UserHelper.getUser().userID);
                }
                requestParams.addParameter("page",page);
                requestParams.addParameter("pagesize",pagesize);
                XHttp.post(requestParams, MyKouBeiResponse.class, new RequestCallBack<MyKouBeiResponse>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // A network error on load-more rolls back the page, sets the error view,
                        // which shows only if the list is empty, and ends both spinners with
                        // success.
                        page--;
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.showMessage(MyKouBeiActivity.this, errorInfo);
                        kouBeiAdapter.setEmptyView(errorView);
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onSuccess(MyKouBeiResponse result) {
                        switch (result.status){
                            case 1:
                                if (isFinishing()) {
                                    return;
                                }
                                smartRefreshLayout.finishLoadMore(true);
                                List<MyKouBeiResponse.DataBean> data = result.getData();
                                // A null or empty page appends nothing, leaving the loaded rows
                                // unchanged.
                                if (RuleUtils.isEmptyList(data)) {
                                    data = new ArrayList<>();
                                }
                                kouBeiAdapter.addData(data);
                                break;
                            default:
                                // The rollback comes before the finishing check, so the counter is
                                // restored even while the screen closes.
                                page--;
                                if (isFinishing()) {
                                    return;
                                }
                                ToastUtil.showMessage(MyKouBeiActivity.this, result.info);
                                smartRefreshLayout.finishLoadMore(false);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1.
                page = 1;

                RequestParams requestParams = new RequestParams(url);
                if (UserHelper.getUser() != null){
                    requestParams.addParameter("uid",UserHelper.getUser().userID);
                }
                requestParams.addParameter("page",page);
                requestParams.addParameter("pagesize",pagesize);
                XHttp.post(requestParams, MyKouBeiResponse.class, new RequestCallBack<MyKouBeiResponse>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.showMessage(MyKouBeiActivity.this, errorInfo);
                        kouBeiAdapter.setEmptyView(errorView);
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onSuccess(MyKouBeiResponse result) {
                        switch (result.status){
                            case 1:
                                if (isFinishing()) {
                                    return;
                                }
                                smartRefreshLayout.finishRefresh(true);
                                List<MyKouBeiResponse.DataBean> data = result.getData();
                                // An empty first page clears the list and shows the no-data view
                                // instead of the rows.
                                if (RuleUtils.isEmptyList(data)) {
                                    data = new ArrayList<>();
                                    kouBeiAdapter.replaceData(data);
                                    kouBeiAdapter.setEmptyView(notDataView);

                                    return;
                                }
                                // replaceData drops all rows from earlier pages.
                                kouBeiAdapter.replaceData(data);
                                break;
                            default:
                                if (isFinishing()) {
                                    return;
                                }
                                ToastUtil.showMessage(MyKouBeiActivity.this, result.info);
                                // The error view appears only when the adapter has no rows left
                                // from an earlier load.
                                kouBeiAdapter.setEmptyView(errorView);
                                smartRefreshLayout.finishRefresh(true);
                                smartRefreshLayout.finishLoadMore(true);
                                break;
                        }
                    }
                });
            }
        });

        // The adapter is built here with the current from value; the refresh callbacks read
        // kouBeiAdapter only when they fire.
        kouBeiAdapter = new MyKouBeiAdapter(this,from);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rv_view.setAdapter(kouBeiAdapter);

        // Inflated against the list's parent without attaching it; a tap on either placeholder
        // view reloads page 1.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_view.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) rv_view.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Assigned in initView and read by the refresh and load-more callbacks.
     */
    MyKouBeiAdapter kouBeiAdapter;

    @Override
    public void initData() {
        // Starts the first load through the refresh path, so page 1 is requested.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Left empty, so no loading dialog is shown; progress appears only in the refresh layout's
     * header and footer.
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
