/*
 * Shows a user's word-of-mouth summary counts and a paged comment list, requesting them directly
 * from wordMouthList without a presenter. TITLE and ID come from intent extras. A TITLE containing
 * "我的" queries the logged-in user's id, and any other TITLE queries ID. initData starts an
 * automatic refresh, which loads page 1 and replaces the list. Load-more requests the next page
 * and appends to it. A TITLE containing "他的" also shows add_rl, which opens KouBeiPingJiaActivity
 * for the same ID.
 */
package com.talrovel.beautyhouse.ui.me.koubei;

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

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.koubei.adapter.KouBeiAdapter;
import com.talrovel.beautyhouse.ui.me.koubei.bean.KouBeiData;
import com.talrovel.beautyhouse.ui.me.koubei.bean.KouBeiResponse;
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

import org.xutils.http.RequestParams;

public class KouBeiActivity extends BaseActivity {
    private String TAG = KouBeiActivity.class.getSimpleName();

    @BindView(R.id.manyidu_tv)
    TextView manyiduTv;
    @BindView(R.id.taidu_tv)
    TextView taiduTv;
    @BindView(R.id.hudong_tv)
    TextView hudongTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.add_rl)
    RelativeLayout add_rl;

    /**
     * Both views are inflated in initView and installed as the adapter's empty view; tapping
     * either one triggers a new refresh.
     */
    private View notDataView;
    private View errorView;

    /**
     * Read from the intent in initView; initView and both request handlers call methods on it.
     */
    private String TITLE = "";
    /**
     * Falls back to 0 when the extra is missing.
     */
    private long ID;

    /**
     * Holds the last requested page: onRefresh sets it to 1, onLoadMore increments it before
     * sending and decrements it on error.
     */
    private int page = 1;

    KouBeiAdapter kouBeiAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_koubei;
    }

    @Override
    public void initVariable() {
        TITLE = getIntent().getStringExtra("TITLE");

        ID = getIntent().getLongExtra("ID", 0);
        CL.e(TAG, "ID====" + ID);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats top_ll as the title bar and uses a white navigation bar with dark status and
        // navigation icons.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initView() {
        if (!TITLE.equals(null)) {
            toolbar.setTitle(TITLE);

            // Only titles containing "他的" make add_rl visible; otherwise its layout visibility is
            // kept.
            if (TITLE.contains("他的")) {
                CL.e(TAG, "包含了他的  显示图标");
                add_rl.setVisibility(View.VISIBLE);
            } else {
                CL.e(TAG, "没有包含了他的  隐藏显示图标:" + TITLE);
            }
        }

        setSupportActionBar(toolbar);
        // The base class's mTopBar is hidden, so the toolbar is the only header.
        mTopBar.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  // 实现toolbar返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {// 加载更多
                // Incrementing first makes this request ask for the next page; after a refresh it
                // asks for page 2.
                page++;

                RequestParams params = new RequestParams("https://api.backend.example/api/Wordmouth/wordMouthList");
                // With a "我的" title and no logged-in user, uid is left out of the request.
                if (TITLE.contains("我的")) {
                    if (UserHelper.getUser() != null) {
                        params.addParameter("uid", UserHelper.getUser().userID);  //请求自己用户信息，需要加入userid
                    }
                } else {
                    params.addParameter("uid", ID);
                }

                params.addParameter("page", page);
                params.addParameter("pagesize", 20);

                CL.e(TAG, "加载更多的:" + params.toString());
                XHttp.get(params, KouBeiResponse.class, new RequestCallBack<KouBeiResponse>() {
                    @Override
                    public void onSuccess(KouBeiResponse result) {
                        // Skips all UI work once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (result != null) {
                            KouBeiData kouBeiData = result.getData();
                            if (kouBeiData != null) {
                                // An empty or missing list adds nothing; the footer is still
                                // closed in onFinish.
                                if (!RuleUtils.isEmptyList(kouBeiData.getComment_list())) {
                                    kouBeiAdapter.addData(kouBeiData.getComment_list());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // Rolls the page back before the finishing check, so a retry asks for the
                        // same page again; for example, a failed page 2 leaves page at 1.
                        page = page - 1;
                        if (isFinishing()) {
                            return;
                        }
                        showMsg(errorInfo);
                    }

                    @Override
                    public void onFinish() {
                        if (isFinishing()) {
                            return;
                        }
                        // Ends the load-more animation whether the request succeeded or failed.
                        smartRefreshLayout.finishLoadMore(true);
                    }
                }, "https://api.backend.example/api/Wordmouth/wordMouthList");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {// 下拉刷新
                // Refresh restarts paging, so the next load-more asks for page 2.
                page = 1;

                RequestParams params = new RequestParams("https://api.backend.example/api/Wordmouth/wordMouthList");
                if (TITLE.contains("我的")) {
                    if (UserHelper.getUser() != null) {
                        params.addParameter("uid", UserHelper.getUser().userID);
                    }
                } else {
                    params.addParameter("uid", ID);
                }

                params.addParameter("page", page);
                params.addParameter("pagesize", 20);

                CL.e(TAG, "请求口碑:" + params.toString());
                XHttp.get(params, KouBeiResponse.class, new RequestCallBack<KouBeiResponse>() {
                    @Override
                    public void onSuccess(KouBeiResponse result) {
                        if (isFinishing()) {
                            return;
                        }
                        if (result != null) {

                            KouBeiData kouBeiData = result.getData();

                            if (kouBeiData != null) {
                                // The three counts are shown as text through string concatenation.
                                manyiduTv.setText("" + kouBeiData.getSatisfation_num());
                                taiduTv.setText("" + kouBeiData.getService_num());
                                hudongTv.setText("" + kouBeiData.getHeat_num());

                                if (!RuleUtils.isEmptyList(kouBeiData.getComment_list())) {
                                    // replaceData drops earlier pages; an empty list leaves the
                                    // adapter data as it was and switches the empty view to
                                    // notDataView.
                                    kouBeiAdapter.replaceData(kouBeiData.getComment_list());
                                } else {
                                    kouBeiAdapter.setEmptyView(notDataView);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // Shows the error text and switches to errorView, whose tap retries the
                        // refresh.
                        showMsg(errorInfo);
                        kouBeiAdapter.setEmptyView(errorView);
                    }

                    @Override
                    public void onFinish() {
                        if (isFinishing()) {
                            return;
                        }
                        // Ends the pull-to-refresh animation in every outcome unless the activity
                        // is finishing.
                        smartRefreshLayout.finishRefresh(true);
                    }
                }, "https://api.backend.example/api/Wordmouth/wordMouthList");
            }
        });

        kouBeiAdapter = new KouBeiAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(kouBeiAdapter);

        //自定义数据空布局
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh triggers onRefresh again and reloads from page 1.
                smartRefreshLayout.autoRefresh();
            }
        });
        //自定义数据异常布局
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        add_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the same profile ID that the list was loaded for.
                bundle.putLong("ID", ID);
                Launcher.openActivity(KouBeiActivity.this, KouBeiPingJiaActivity.class, bundle);
            }
        });
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every request goes through XHttp directly.
        return null;
    }

    @Override
    public void initData() {
        // The first load goes through autoRefresh, so it follows the same onRefresh path as a
        // pull-down.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }
}
