/*
 * Shows a list of review entries in one of two modes chosen by the "from" intent extra. In mode
 * "0" the list is paged, with pull-to-refresh and load-more, the user checks one entry, and the
 * confirm button returns that entry's id to the caller through setResult. In mode "1" the gestures
 * are off and getKOUBei fetches the entries once. initVariable reads the extras and picks the url,
 * initView builds the adapter and the listeners for mode "0", and initData starts the first load.
 * initVariable must run first, because the other two read from and url.
 */
package com.talrovel.beautyhouse.ui.me.wodekoubei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.wodekoubei.adapter.MyKouBeiAdapter;
import com.talrovel.beautyhouse.ui.me.wodekoubei.bean.MyKouBeiBean;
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
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

import org.xutils.http.RequestParams;

public class MyKouBeiActivity extends BaseActivity {
    private String TAG = MyKouBeiActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;  //标题
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    @BindView(R.id.tv_qd)
    TextView tv_qd;

    private View errorView;//网络异常
    private View notDataView;//暂无数据

    /**
     * 1-based page index shared by refresh and load more: refresh sets it back to 1, and load more
     * increments it before the request and takes it back on failure, so a failed page is asked for
     * again next time.
     */
    private int page = 1;//请求的页面

    MyKouBeiAdapter kouBeiAdapter;

    /**
     * Sent as "publish_id" with the mode "1" request.
     */
    private String publish_id = "";

    /**
     * Mode switch read from the extras: "0" picks a review to publish, "1" views reviews. Any
     * other value skips every mode branch, so nothing is loaded.
     */
    private String from = "";
    /**
     * Defaults to the list endpoint; initVariable switches it to the single-review endpoint for
     * mode "1".
     */
    private String url = "https://api.example/api/WholeHouse/wordMouthList";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_kongjian_koubei;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initVariable() {
        // The extras and "from" are used without null checks, so the launching intent must carry a
        // "from" extra before from.equals can run.
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        ID = bundle.getString("id");
        mouth_id = bundle.getString("mouth_id");
        publish_id = bundle.getString("publish_id");

        if (from.equals("0")) {//发口碑
            toolbar.setTitle("选择口碑");
            url = "https://api.example/api/WholeHouse/wordMouthList";

        } else if (from.equals("1")) {//查看口碑
            toolbar.setTitle("口碑");
            tv_qd.setVisibility(View.GONE);
            url = "https://api.example/api/WholeHouse/singleWordMouth";
            // With both gestures off, getKOUBei is the only thing that fills the list in this
            // mode.
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);

        }

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class top bar; the Toolbar set as the action bar above takes its place.
        mTopBar.setVisibility(View.GONE);
        //返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyKouBeiActivity.this.finish();
            }
        });
        // The adapter gets the same mode string, so each row shows the layout for that mode.
        kouBeiAdapter = new MyKouBeiAdapter(this,from);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rv_view.setAdapter(kouBeiAdapter);

        // Paging listeners, single-choice selection and the empty and error views are set up only
        // in mode "0".
        if (from.equals("0")) {//发口碑
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    //加载更多
                    page++;
                    RequestParams params = new RequestParams(url);
                    if (from.equals("0")) {
                        if (UserHelper.getUser() != null) {
                            params.addParameter("token", UserHelper.getUser().token);
                        }
                    } else if (from.equals("1")) {
                        params.addParameter("publish_id", publish_id);
                        params.addParameter("id", mouth_id);
                    }
                    // Each page holds at most 20 entries; page is the value already incremented
                    // above.
                    params.addParameter("page", page);
                    params.addParameter("pagesize", 20);
                    CL.e(TAG, "加载更多的:" + url + " page=" + page);
                    XHttp.post(params, MyKouBeiBean.class, new RequestCallBack<MyKouBeiBean>() {
                        @Override
                        public void onSuccess(MyKouBeiBean result) {
                            // A non-success status takes back the increment. For example page goes
                            // from 2 to 3 for the request, the server answers status 0, and page
                            // returns to 2, so the next load more asks for page 3 again.
                            if (result.status != 1) {
                                page--;
                            }
                            // Stops here when the activity is finishing, so the adapter is not
                            // changed while the screen closes.
                            if (result.status != 1 || isFinishing()) {
                                return;
                            }
                            List<MyKouBeiBean.DataBean> dataBeanList = result.getData();
                            // An empty page adds nothing and load more stays enabled.
                            if (dataBeanList != null && !RuleUtils.isEmptyList(dataBeanList)) {
                                kouBeiAdapter.addData(dataBeanList);
                            }
                        }

                        @Override
                        public void onError(FailedReason reason, String errorInfo) {
                            page--;
                        }

                        @Override
                        public void onFinish() {
                            // Stops the load-more indicator here rather than in each result
                            // branch.
                            smartRefreshLayout.finishLoadMore(true);
                        }
                    });
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    //下拉刷新
                    page = 1;
                    // page is already 1 here, so the next load more asks for page 2.
                    RequestParams params = new RequestParams(url);
                    if (from.equals("0")) {
                        if (UserHelper.getUser() != null) {
                            params.addParameter("token", UserHelper.getUser().token);
                        }
                    } else if (from.equals("1")) {//查看口碑
                        params.addParameter("publish_id", publish_id);
                        params.addParameter("id", mouth_id);
                    }
                    params.addParameter("page", page);
                    params.addParameter("pagesize", 20);
                    CL.e(TAG, "请求口碑:" + url + " page=" + page);
                    XHttp.post(params, MyKouBeiBean.class, new RequestCallBack<MyKouBeiBean>() {
                        @Override
                        public void onSuccess(MyKouBeiBean result) {
                            if (result.status != 1 || isFinishing()) {
                                return;
                            }
                            List<MyKouBeiBean.DataBean> kouBeiData = result.getData();
                            if (null == kouBeiData) {
                                return;
                            }
                            // A non-empty result replaces all rows. An empty one shows
                            // notDataView, and tapping that runs autoRefresh again.
                            if (!RuleUtils.isEmptyList(kouBeiData)) {//数据集合大于0
                                kouBeiAdapter.replaceData(kouBeiData);
                            } else {
                                kouBeiAdapter.setEmptyView(notDataView);
                            }
                        }

                        @Override
                        public void onError(FailedReason reason, String errorInfo) {
                            // On a failed request the network error view becomes the empty view;
                            // tapping it also runs autoRefresh.
                            kouBeiAdapter.setEmptyView(errorView);
                        }

                        @Override
                        public void onFinish() {
                            smartRefreshLayout.finishRefresh(true);
                        }
                    });
                }
            });

            //点击事件，选择口碑
            kouBeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Single-choice toggle: a row whose id matches the tapped one flips its flag
                    // and every other row is cleared. Tapping a checked row unchecks it and leaves
                    // nothing selected.
                    MyKouBeiBean.DataBean listBean = kouBeiAdapter.getData().get(position);
                    for (MyKouBeiBean.DataBean _listBean : kouBeiAdapter.getData()) {
                        if (_listBean.getId() == listBean.getId()) {
                            if (_listBean.isClick()) {
                                _listBean.setClick(false);
                            } else {
                                _listBean.setClick(true);
                            }
                        } else {
                            _listBean.setClick(false);
                        }
                    }
                    // Redraws the whole list, because both the old and the new checked rows change
                    // their checkbox image.
                    adapter.notifyDataSetChanged();
                }
            });

            //无数据
            notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_view.getParent(), false);
            // Both placeholder views are inflated against the RecyclerView's parent without being
            // attached; the adapter shows them only when they are passed to setEmptyView.
            notDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smartRefreshLayout.autoRefresh();
                }
            });
            //网络异常
            errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) rv_view.getParent(), false);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smartRefreshLayout.autoRefresh();
                }
            });
        }


    }

    private String ID;
    /**
     * Review id from the extras, sent as "id" in mode "1".
     */
    private String mouth_id;

    @Override
    public void initData() {
        // In mode "0", autoRefresh triggers the onRefresh listener above for page 1. Mode "1"
        // makes one request without paging.
        if (from.equals("0")) {//发口碑
            //开始自动刷新
            smartRefreshLayout.autoRefresh();
        } else if (from.equals("1")) {//口碑查看
            getKOUBei();
        }

    }

    /**
     * Posts publish_id and mouth_id with no paging. Status 1 with a non-empty list replaces the
     * rows, and an empty list leaves them as they are with no empty view. Status 0 shows the
     * server's info text in a toast. A failed request shows errorInfo only while the activity is
     * still open.
     */
    private void getKOUBei() {
        RequestParams params = new RequestParams(url);
        params.addParameter("publish_id", publish_id);
        params.addParameter("id", mouth_id);
        XHttp.post(params, MyKouBeiBean.class, new RequestCallBack<MyKouBeiBean>() {
            @Override
            public void onSuccess(MyKouBeiBean result) {
                if (result.status == 1) {
                    if (isFinishing()) {
                        return;
                    }
                    if (null == result.getData()) {
                        return;
                    }
                    if (!RuleUtils.isEmptyList(result.getData())) {//数据集合大于0
                        kouBeiAdapter.replaceData(result.getData());
                    }
                } else if (result.status == 0) {
                    ToastUtil.showMessage(MyKouBeiActivity.this, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    ToastUtil.showMessage(MyKouBeiActivity.this, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog from the base class as the screen goes away.
        dismissLoading();
    }

    /**
     * Confirm button: it looks for a checked entry, returns its id under "id" with RESULT_OK and
     * finishes. With no entry checked, the screen stays open.
     */
    @OnClick(R.id.tv_qd)
    public void onViewClicked() {
        for (MyKouBeiBean.DataBean listBean : kouBeiAdapter.getData()) {
            if (listBean.isClick()) {
                Intent intent = new Intent();
                intent.putExtra("id", listBean.getId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
