/*
 * Lets the user pick one topic from a paged two-column grid and returns its title to the caller. A
 * SmartRefreshLayout drives all loading. A refresh resets the shared page counter to 1 and
 * replaces the list, while load-more advances the counter, appends, and steps the counter back
 * when a request fails. Tapping an item makes it the only selected one. The toolbar's right-hand
 * text sends the selected item's title back as the activity result with RESULT_OK and closes the
 * screen.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.huati;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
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
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.adapter.FaBuZhengWuHuaTiAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.FaBuZhengWuHuaTiBean;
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

import java.util.List;

import org.xutils.http.RequestParams;

public class FaBuZhengWuHuaTi extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;

    private String TAG = FaBuZhengWuHuaTi.class.getSimpleName();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    /**
     * Number of the last page requested. Refresh and load-more both read and write it, so it has
     * to match the pages the adapter actually holds. It starts at 1 to match the first refresh.
     */
    private int page = 1;
    private FaBuZhengWuHuaTiAdapter faBuZhengWuHuaTiAdapter;
    /**
     * Becomes the adapter's empty view when a refresh succeeds with an empty list; tapping it
     * starts a new refresh.
     */
    private View notDataView;
    /**
     * Becomes the adapter's empty view when a refresh request fails; tapping it retries the
     * refresh.
     */
    private View errorView;
    private String video_topics;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll bar below the status bar, uses a white navigation bar with dark icons,
        // and lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen sends its requests directly through XHttp.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuzhengwu_huati;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        // The layout's Toolbar becomes the action bar, so the base class's own top bar is hidden.
        // The navigation arrow closes the screen without setting any result.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The callbacks read faBuZhengWuHuaTiAdapter, notDataView and errorView when a response
        // arrives, not when the listener is set. Those fields are assigned further down this
        // method, so they must exist before the first refresh fires.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The counter is advanced before the request so that the request asks for the next
                // page; each failure path below steps it back. Example: with page 1 shown,
                // load-more requests page 2; on error page returns to 1, and the next load-more
                // asks for page 2 again.
                page++;//获取下一页数据
                RequestParams params = new RequestParams("https://api.example/api/WholeHouse/videoTopicsList");
                // The token is added only when a user is logged in; otherwise the request goes out
                // without one.
                if (UserHelper.getUser() != null)
                    params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("page", page);
                // Pages hold 150 topics here, the same size the refresh request uses.
                params.addParameter("pagesize", 150);


                XHttp.post(params, FaBuZhengWuHuaTiBean.class, new RequestCallBack<FaBuZhengWuHuaTiBean>() {

                    @Override
                    public void onSuccess(FaBuZhengWuHuaTiBean result) {
                        if (result.status == 1) {
                            //获取最新数据
                            List<FaBuZhengWuHuaTiBean.DataBean> dataBeanList = result.getData();
                            // A successful response with a null or empty list appends nothing, yet
                            // the advanced page number is kept.
                            if (dataBeanList != null) {
                                if (!RuleUtils.isEmptyList(dataBeanList)) {
                                    faBuZhengWuHuaTiAdapter.addData(dataBeanList);
                                }
                            }
                        } else {
                            // A status other than 1 counts as a failed page, so the counter is
                            // rolled back.
                            page--;
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        page--;
                    }

                    @Override
                    public void onFinish() {
                        // Stops the load-more indicator whether or not any rows were added.
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });


            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A refresh always restarts paging from the first page, so a later load-more
                // continues from page 2.
                page = 1;
                RequestParams params = new RequestParams("https://api.example/api/WholeHouse/videoTopicsList");
                if (UserHelper.getUser() != null)
                    params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("page", page);
                params.addParameter("pagesize", 150);

                XHttp.post(params, FaBuZhengWuHuaTiBean.class, new RequestCallBack<FaBuZhengWuHuaTiBean>() {
                    @Override
                    public void onSuccess(FaBuZhengWuHuaTiBean result) {
                        if (result.status == 1) {
                            //获取最新数据
                            List<FaBuZhengWuHuaTiBean.DataBean> kouBeiData = result.getData();
                            if (kouBeiData != null) {
                                if (!RuleUtils.isEmptyList(kouBeiData)) {
                                    // A non-empty result replaces the whole list, which drops any
                                    // appended pages and any earlier selection.
                                    faBuZhengWuHuaTiAdapter.replaceData(kouBeiData);
                                } else {
                                    // An empty but non-null list swaps in the no-data view. A null
                                    // list, or a status other than 1, leaves the current rows and
                                    // empty view as they were.
                                    faBuZhengWuHuaTiAdapter.setEmptyView(notDataView);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // A network failure installs the error view as the empty view; the page
                        // counter stays at 1.
                        faBuZhengWuHuaTiAdapter.setEmptyView(errorView);
                    }

                    @Override
                    public void onFinish() {
                        smartRefreshLayout.finishRefresh(true);
                    }
                });

            }
        });

        faBuZhengWuHuaTiAdapter = new FaBuZhengWuHuaTiAdapter(this);
        // Topics are laid out two per row.
        rv_view.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_view.addItemDecoration(new SpaceItemDecoration4(5));
        rv_view.setAdapter(faBuZhengWuHuaTiAdapter);

        // Inflated against the RecyclerView's parent without attaching it, so the view gets proper
        // layout params but is only added when the adapter uses it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rv_view.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh runs the same onRefresh path as a pull-down, so a retry reuses the
                // first-page logic.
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
        faBuZhengWuHuaTiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped position is set and every other item cleared.
                // Example: with four items and a tap on position 2, the flags become false, false,
                // true, false.
                for (int x = 0; x < faBuZhengWuHuaTiAdapter.getData().size(); x++) {
                    if (x == position) {
                        faBuZhengWuHuaTiAdapter.getData().get(x).setClick(true);
                    } else {
                        faBuZhengWuHuaTiAdapter.getData().get(x).setClick(false);
                    }
                }
                // The whole list is redrawn because the item selected earlier, wherever it sits,
                // must lose its highlight too.
                faBuZhengWuHuaTiAdapter.notifyDataSetChanged();


            }
        });
    }

    @Override
    public void initData() {
        // Loads the first page by triggering the refresh listener set up in initView.
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        // Returns the selected item's title under the extra key "title". When nothing is selected,
        // no item matches and the screen stays open.
        for (FaBuZhengWuHuaTiBean.DataBean faBuZhengWuHuaTiBean : faBuZhengWuHuaTiAdapter.getData()) {
            if (faBuZhengWuHuaTiBean.isClick()) {
                Intent it = new Intent();
                it.putExtra("title", faBuZhengWuHuaTiBean.getTitle());
                setResult(Activity.RESULT_OK, it);
                finish();
            }
        }
    }
}
