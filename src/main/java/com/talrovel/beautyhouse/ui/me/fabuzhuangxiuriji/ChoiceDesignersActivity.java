/*
 * Shows a paged, pull-to-refresh list of users fetched from one of two endpoints, and returns the
 * chosen name to the caller as an activity result. The "from" extra picks the endpoint and the
 * toolbar title. Refresh reloads page one and load-more appends the next page, both posting page
 * and pagesize to the same url. A row tap, or a typed custom name confirmed with the button, sets
 * RESULT_OK with a "designer" extra and finishes. The refresh callbacks use the adapter and empty
 * views created later in initView, so a refresh must not fire before initView completes; initData
 * starts the first one.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.adapter.ChoiceDesignersAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.bean.ChoiceDesignersBean;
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

import java.util.List;

import org.xutils.http.RequestParams;


public class ChoiceDesignersActivity extends BaseActivity {

    private String TAG = ChoiceDesignersActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.but_qd)
    Button but_qd;
    @BindView(R.id.et_sjs_name)
    EditText et_sjs_name;
    @BindView(R.id.rv_sjs)
    RecyclerView rv_sjs;

    /**
     * Last page requested. Refresh resets it to 1; load-more increments it before posting and
     * decrements it on error or a non-1 status, so the next load-more retries that page.
     */
    private int page = 1;
    /**
     * Value "0" selects the first endpoint and a result carrying both nick and designer; any other
     * value selects the second endpoint and a designer-only result.
     */
    private String from = "";

    public static final int GETDESIGNERS = 133;
    public static final int GETCONSTORS = 134;

    /**
     * Shared by refresh and load-more; initVariable overwrites it according to from.
     */
    private String url = "https://shop.example/api/Decorationguide/getDesignerList";

    private ChoiceDesignersAdapter choiceDesignersAdapter;
    /**
     * Installed as the adapter's empty view after an empty refresh (notDataView) or a failed one
     * (errorView); tapping either calls autoRefresh again.
     */
    private View notDataView;
    private View errorView;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_choice_designers;
    }

    @Override
    public void initVariable() {
        // getStringExtra gives null when the extra is absent, and equals is then called on it, so
        // callers must always pass "from".
        from = getIntent().getStringExtra("from");
        if (from.equals("0")) {
            toolbar.setTitle("选择设计师");
            url = "https://shop.example/api/Decorationguide/getDesignerList";
        } else {
            toolbar.setTitle("选择施工方");
            url = "https://shop.example/api/Decorationguide/getConstructorList";
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The inherited top bar is hidden because the bound toolbar acts as the action bar.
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
                // Example: after a refresh page is 1, so this asks for page 2 with pagesize 20. If
                // that fails, page goes back to 1 and the next swipe asks for page 2 again.
                page++;
                RequestParams params = new RequestParams(url);
                params.addParameter("page", page);
                params.addParameter("pagesize", 20);
                XHttp.post(params, ChoiceDesignersBean.class, new RequestCallBack<ChoiceDesignersBean>() {

                    @Override
                    public void onSuccess(ChoiceDesignersBean result) {
                        // A result that arrives while the activity is finishing is dropped; page
                        // is rolled back only when the status is not 1.
                        if (result.status == 1 && !isFinishing()) {
                            List<ChoiceDesignersBean.DataBean> dataBeanList = result.getData();
                            // An empty or null page appends nothing, and page keeps its
                            // incremented value.
                            if (dataBeanList != null && !RuleUtils.isEmptyList(dataBeanList)) {
                                choiceDesignersAdapter.addData(dataBeanList);
                            }
                        } else if (result.status != 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        page--;
                    }

                    @Override
                    public void onFinish() {
                        // Ends the footer animation with true, whatever the request's outcome.
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and replaces the whole list, so pages appended
                // earlier are dropped.
                page = 1;
                RequestParams params = new RequestParams(url);
                params.addParameter("page", page);
                params.addParameter("pagesize", 20);

                XHttp.post(params, ChoiceDesignersBean.class, new RequestCallBack<ChoiceDesignersBean>() {

                    @Override
                    public void onSuccess(ChoiceDesignersBean result) {
                        if (result.status == 1 && !isFinishing()) {
                            List<ChoiceDesignersBean.DataBean> kouBeiData = result.getData();
                            if (kouBeiData != null) {
                                if (!RuleUtils.isEmptyList(kouBeiData)) {
                                    choiceDesignersAdapter.replaceData(kouBeiData);
                                } else {
                                    // An empty first page installs notDataView instead of
                                    // replacing the data.
                                    choiceDesignersAdapter.setEmptyView(notDataView);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // A failed refresh installs errorView; its tap handler reruns this same
                        // refresh path.
                        choiceDesignersAdapter.setEmptyView(errorView);
                    }

                    @Override
                    public void onFinish() {
                        smartRefreshLayout.finishRefresh(true);
                    }
                });
            }
        });
        choiceDesignersAdapter = new ChoiceDesignersAdapter();
        rv_sjs.setLayoutManager(new LinearLayoutManager(this));
        rv_sjs.setAdapter(choiceDesignersAdapter);
        rv_sjs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide loading is paused while the list is dragged or flinging and resumed once
                // it is idle. The isFinishing checks keep Glide calls off a closing activity.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (!isFinishing()) {
                        Glide.with(rv_sjs.getContext()).resumeRequests();
                    }
                } else {
                    if (!isFinishing()) {
                        Glide.with(rv_sjs.getContext()).pauseRequests();
                    }
                }
            }
        });
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve without attaching the view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_sjs.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) rv_sjs.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        choiceDesignersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // For "0" the nickname goes out as nick and user_name as designer; otherwise the
                // nickname itself is sent as designer. position indexes the adapter's current
                // data.
                if (from.equals("0")) {
                    intent.putExtra("nick", choiceDesignersAdapter.getData().get(position).getUser_nickname());
                    intent.putExtra("designer", choiceDesignersAdapter.getData().get(position).getUser_name());
                } else {
                    intent.putExtra("designer", choiceDesignersAdapter.getData().get(position).getUser_nickname());
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        but_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty and shows a toast; otherwise the trimmed
                // text is returned under the same designer key the list uses.
                if(et_sjs_name.getText().toString().trim().equals("")){
                    ToastUtil.showMessage(ChoiceDesignersActivity.this,"请填写自定义内容");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("designer", et_sjs_name.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

    }

    @Override
    public void initData() {
        // The first load goes through autoRefresh, which shows the refresh header and runs
        // onRefresh.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen posts through XHttp directly from its listeners.
        return null;
    }

    /**
     * Left empty; this screen shows empty and error states through the adapter's empty views.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads top_ll below the status bar and uses a white navigation bar with dark status and
        // navigation icons.
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the base class's loading indicator during teardown.
        dismissLoading();
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }
}
