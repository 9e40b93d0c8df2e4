/*
 * Shows a user's rating counts and a paged list of comments loaded from the Wordmouth list
 * endpoint. The intent supplies a title and a user ID. initView wires the toolbar, the refresh and
 * load-more handlers, the adapter and two placeholder views, and initData starts an auto refresh
 * that fetches page 1. A refresh replaces the list and fills the three counts; a load-more moves
 * to the next page and adds rows. Both send the same uid with a page size of 20. The add button
 * appears only when the title contains 他的, and it opens KouBeiPingJiaActivity with the same ID.
 */
package com.example.administrator.myapplication.ui.me.koubei;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.koubei.adapter.KouBeiAdapter;
import com.example.administrator.myapplication.ui.me.koubei.bean.KouBeiData;
import com.example.administrator.myapplication.ui.me.koubei.bean.KouBeiResponse;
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

public class KouBeiActivity extends BaseActivity {
    private String TAG = KouBeiActivity.class.getSimpleName();
    @BindView(R.id.manyidu_tv)
    TextView manyiduTv;
    @BindView(R.id.taidu_tv)
    TextView taiduTv;
    @BindView(R.id.hudong_tv)
    TextView hudongTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Placeholders the adapter shows when a refresh brings back no comments or fails; tapping
     * either one starts a new refresh.
     */
    private View notDataView;
    private View errorView;
    private String TITLE = "";
    /**
     * User id from the intent, 0 when the extra is absent; it is sent as uid on every list request
     * and passed on to the rating screen.
     */
    private long ID;
    /**
     * Last page requested: onRefresh sets it to 1, and onLoadMore raises it before sending and
     * lowers it again on error.
     */
    private int page = 1;

    KouBeiAdapter kouBeiAdapter;
@BindView(R.id.add_rl)
RelativeLayout add_rl;

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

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
    public int getLayoutResId() {

        return R.layout.ac_koubei;
    }

    @Override
    public void initVariable() {
        // TITLE stays null when the extra is missing; initView then skips the title and the
        // add-button check.
        TITLE = getIntent().getStringExtra("TITLE");
        ID = getIntent().getLongExtra("ID", 0);
        CL.e(TAG, "ID====" + ID);
    }

    @Override
    public void initView() {

        if (TITLE != null) {
            toolbar.setTitle(TITLE);
            // Only titles containing 他的 make the add button visible; otherwise it keeps the
            // visibility set in the layout.
            if (TITLE.contains("他的")) {
                CL.e(TAG, "包含了他的  显示图标");
                add_rl.setVisibility(View.VISIBLE);
            }else {
                CL.e(TAG, "没有包含了他的  隐藏显示图标:"+TITLE);
            }
        }
        setSupportActionBar(toolbar);
         // The base class's top bar is hidden because the toolbar, set as the action bar just
         // above, takes its place.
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
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // page moves up before the request, so it names the page being fetched, and
                // onError steps it back so the next pull asks for the same page again. Example:
                // after a refresh page is 1, so load-more asks for 2; if that fails page returns
                // to 1 and the next pull asks for 2 again.
                page=page+1;
                final RequestParams requestParams = new RequestParams("https://api.videoservice.example/api/Wordmouth/wordMouthList");
                requestParams.addParameter("uid", ID);
                requestParams.addParameter("page", page);
                requestParams.addParameter("pagesize", 20);
                CL.e(TAG, "加载更多的:" + requestParams.toString());
                XHttp.get(requestParams, KouBeiResponse.class, new RequestCallBack<KouBeiResponse>() {
                    @Override
                    public void onSuccess(KouBeiResponse kouBeiResponse) {
                        // Responses that arrive once the activity is finishing are dropped, so no
                        // views are touched.
                        if (isFinishing()) return;
                        if (kouBeiResponse != null) {
                            KouBeiData data = kouBeiResponse.getData();
                            if (data != null) {
                                // An empty or missing comment list adds no rows; only non-empty
                                // pages reach the adapter.
                                if (!RuleUtils.isEmptyList(data.getComment_list())) {
                                    List<KouBeiData.RecentProject> recent_project = data.getComment_list();
                                         kouBeiAdapter.addData(recent_project);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isFinishing()) return;
                        smartRefreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onError(FailedReason failedReason, String e) {
                        page = page - 1;
                        if (isFinishing()) return;
                        showMsg(e);
                    }
                }, "https://api.videoservice.example/api/Wordmouth/wordMouthList");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // A refresh always starts over from page 1, which also resets the count used by
               // later load-mores.
               page=1;
                final RequestParams requestParams = new RequestParams("https://api.videoservice.example/api/Wordmouth/wordMouthList");
                requestParams.addParameter("uid", ID);
                requestParams.addParameter("page", page);
                requestParams.addParameter("pagesize", 20);
                CL.e(TAG, "请求口碑:" + requestParams.toString());
                XHttp.get(requestParams, KouBeiResponse.class, new RequestCallBack<KouBeiResponse>() {
                    @Override
                    public void onSuccess(KouBeiResponse kouBeiResponse) {
                        if (isFinishing()) return;
                        if (kouBeiResponse != null) {
                            KouBeiData data = kouBeiResponse.getData();
                            if (data != null) {
                                // Prefixing "" turns the numbers into text; passing an int
                                // straight to setText would be read as a string resource id.
                                manyiduTv.setText(""+data.getSatisfation_num());
                                taiduTv.setText(""+data.getService_num());
                                hudongTv.setText(""+data.getHeat_num());
                                if (!RuleUtils.isEmptyList(data.getComment_list())) {
                                    List<KouBeiData.RecentProject> recent_project=data.getComment_list() ;
                                    // replaceData drops rows from earlier pages, so the list shows
                                    // only page 1 after a refresh.
                                    kouBeiAdapter.replaceData(recent_project);
                                } else {
                                    // With no comments, the adapter gets the no-data placeholder,
                                    // which a tap turns into a new refresh.
                                    kouBeiAdapter.setEmptyView(notDataView);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFinish() {
                        if (isFinishing()) return;
                        smartRefreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void onError(FailedReason failedReason, String e) {
                        // A failed refresh shows the error text and swaps in the network-error
                        // placeholder.
                        showMsg(e);
                        kouBeiAdapter.setEmptyView(errorView);

                    }
                }, "https://api.videoservice.example/api/Wordmouth/wordMouthList");
            }
        });
        kouBeiAdapter = new KouBeiAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(kouBeiAdapter);

        // Inflated against the RecyclerView's parent so that layout params resolve, but not
        // attached; the adapter decides when it appears.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无数据占位图
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求失败占位图
                smartRefreshLayout.autoRefresh();
            }
        });

        add_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putLong("ID",ID);
                // Passes the same user ID to the rating screen under the key "ID", the key
                // initVariable reads here.
                Launcher.openActivity(KouBeiActivity.this,KouBeiPingJiaActivity.class,bundle);
            }
        });
    }private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }
    @Override
    public void initData() {
        // autoRefresh fires the onRefresh handler set in initView, so the first page loads through
        // the same path as a pull-to-refresh.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the activity makes its HTTP calls itself.
        return null;
    }
}
