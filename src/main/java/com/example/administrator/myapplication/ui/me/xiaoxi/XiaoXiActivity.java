/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. initView wires up the toolbar, the adapter, the row
 * click handler and the refresh listener. initData then checks the login, starts an automatic
 * refresh and separately sends a request that marks messages as read. Every refresh or load-more
 * goes through getData, whose callbacks share the page counter: a refresh resets it to one and
 * replaces the rows, while a load-more advances it and appends. A failed load-more steps the
 * counter back so the same page is asked for again.
 */
package com.example.administrator.myapplication.ui.me.xiaoxi;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.ui.me.xiaoxi.adapter.XiaoXiAdapter;
import com.example.administrator.myapplication.ui.me.xiaoxi.bean.ListBean;
import com.example.administrator.myapplication.ui.me.xiaoxi.bean.XiaoXiResponse;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.LauncherUtils;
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
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 消息
 */
public class XiaoXiActivity extends BaseActivity {

    private String TAG = XiaoXiActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number last requested. It is 1 after a refresh, moves forward on each load-more and
     * moves back when that load fails.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request, sent as the pagesize parameter.
     */
    private int pageSize = 20;
    XiaoXiAdapter xiaoXiAdapter;
    /**
     * Placeholder the adapter shows when a refresh yields no rows. It is built once in initView
     * and reused.
     */
    private View notDataView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)//导航栏颜色
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_xiaoxi;
    }


    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

    }

    /**
     * No presenter is used; requests are made directly from this activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base screen's own top bar is hidden because this layout brings its own toolbar. That
        // toolbar is made the action bar above so the up arrow appears, and tapping the arrow
        // finishes the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        xiaoXiAdapter = new XiaoXiAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(xiaoXiAdapter);
        xiaoXiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//1政务  2美图库  3装修指南   4装修话题   5装修日记   6视频
                ListBean listBean = xiaoXiAdapter.getData().get(position);
                // types picks the destination and type_id, parsed as an int, is the id passed to
                // it. An empty type_id does nothing, and so does any types value outside 1 to 6.
                // For example, types "3" with type_id "42" calls toZhuangXiuZhiNanDetails with 42.
                switch (listBean.getTypes()) {
                    //政务
                    case "1":
                        if (!TextUtils.isEmpty(listBean.getType_id())) {
                            LauncherUtils.toZhengWuDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getType_id()));
                        }
                        break;
                    //美图库
                    case "2":
                        if (!TextUtils.isEmpty(listBean.getType_id())) {
                            LauncherUtils.toMeiTuKuDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getType_id()));
                        }
                        break;
                    //装修指南
                    case "3":
                        if (!TextUtils.isEmpty(listBean.getType_id())) {
                            LauncherUtils.toZhuangXiuZhiNanDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getType_id()));
                        }
                        break;
                    //装修话题
                    case "4":
                        if (!TextUtils.isEmpty(listBean.getType_id())) {
                            LauncherUtils.toZhuangXiuHuaTiDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getType_id()));
                        }
                        break;
                    //装修日记
                    case "5":
                        if (!TextUtils.isEmpty(listBean.getType_id())) {
                            LauncherUtils.toZhuangXiuRiJiDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getType_id()));
                        }
                        break;
                    //视频
                    case "6":
                        if (!TextUtils.isEmpty(listBean.getType_id())) {
                            LauncherUtils.toShiPinDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getType_id()));
                        }
                        break;
                }


            }
        });
        // Inflated against the list's parent so its layout params resolve, but not attached; the
        // adapter attaches it when setEmptyView is called.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

        // Both gestures go through getData, and the flag decides whether the page resets or
        // advances.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });


    }

    /**
     * Requests one page of messages with the user's token. The page number changes before the
     * request is sent, so the callbacks must undo it on failure. With page 3 loaded, a load-more
     * asks for page 4; if the status is not 1 or the request errors, page drops back to 3, so the
     * next pull asks for 4 again. Every path ends the matching refresh or load-more indicator,
     * passing false on error.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        RequestParams requestParams = new RequestParams("https://api.example/api/member/message");
        // Expects a signed-in user; initData returns before any refresh when getUser is null.
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pageSize);
        CL.e(TAG, "请求我的消息:page=" + page + ", pagesize=" + pageSize);

        XHttp.get(requestParams, XiaoXiResponse.class, new RequestCallBack<XiaoXiResponse>() {
            @Override
            public void onSuccess(XiaoXiResponse xiaoXiResponse) {
                // Status 1 means success. Any other value is handled like a failure for paging,
                // but the indicator still ends normally.
                if (xiaoXiResponse.status == 1) {
                    if (isRefresh) {
                        if (xiaoXiResponse.getData() != null) {
                            List<ListBean> list = xiaoXiResponse.getData().getList();
                            // A refresh with no list, or with no data object in the branch below,
                            // clears the old rows and shows the placeholder instead of leaving
                            // stale messages.
                            if (RuleUtils.isEmptyList(list)) {
                                xiaoXiAdapter.replaceData(new ArrayList<ListBean>());
                                xiaoXiAdapter.setEmptyView(notDataView);
                            } else {
                                xiaoXiAdapter.replaceData(list);
                            }
                        } else {
                            xiaoXiAdapter.replaceData(new ArrayList<ListBean>());
                            xiaoXiAdapter.setEmptyView(notDataView);
                        }

                        smartRefreshLayout.finishRefresh();
                    } else {
                        if (xiaoXiResponse.getData() != null) {
                            List<ListBean> list = xiaoXiResponse.getData().getList();
                            // An empty further page appends nothing, and the rows already shown
                            // are kept.
                            if (!RuleUtils.isEmptyList(list)) {
                                xiaoXiAdapter.addData(list);
                            }
                        }

                        smartRefreshLayout.finishLoadMore();
                    }
                } else if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(FailedReason reson, String s) {
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/member/message");
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // Without a user, the screen asks for login, shows a toast and loads nothing.
        if (UserHelper.getUser() == null) {
            LoginUtils.login(this);
            showMsg(getString(R.string.nologin));
            return;
        }
        // Fires the onRefresh listener set in initView, which loads page 1.
        smartRefreshLayout.autoRefresh();

        // 标记消息已读
        RequestParams requestParams = new RequestParams("https://api.example/api/member/MessageRead");
        // Marks messages as read in a separate request. Its result is ignored, so the list loads
        // whether or not this succeeds.
        requestParams.addParameter("token", UserHelper.getUser().token);
        XHttp.get(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse noDataBaseResponse) {

            }

            @Override
            public void onError(FailedReason reson, String s) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/member/MessageRead");


    }

    /**
     * Shows the given text as a toast in the activity's context.
     */
    private void showMsg(String token) {
        ToastUtil.showMessage(mContext, token);
    }
}
