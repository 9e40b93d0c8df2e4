/*
 * Shows the logged-in user's followed decoration diaries in a pull-to-refresh list. initView sets
 * up the toolbar, the list and its adapter, and the refresh listener. A pull on the list calls
 * initData again. initData checks for a user, fetches the whole list with the user's token and
 * hands a successful response to refreshData. refreshData ends the refresh animation and puts the
 * rows into the adapter. The adapter and smartRefreshLayout are shared by these steps, so initView
 * must run before any request result arrives.
 */
package com.example.administrator.myapplication.ui.me.wodeguanzhu.guanzhuriji;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.Data;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ZhuangXiuRiJiResponse;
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
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 我关注的，添加进来的
 */

public class GuanZhuDeZhuangXiuRiJiActivity extends BaseActivity{

    /**
     * Filled in by the view binding class from the layout's ids, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Log tag for the CL.e calls in this class.
     */
    private String TAG = GuanZhuDeZhuangXiuRiJiActivity.class.getSimpleName();
    Adapter adapter;

    /**
     * Pads the top_ll view below the status bar and uses a white navigation bar with dark status
     * and navigation icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                titleBar(R.id.top_ll).
                navigationBarColorInt(Color.WHITE).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true, 0.2f).
                init();// 初始化
    }

    /**
     * No presenter, so this activity sends its requests and updates its views itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_guanzhudezhuangxiuhuati;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);//将toolbar与ActionBar关联,把ToolBar当做ActionBar,不能直接使用ToolBar
        // Hides the base class's own top bar so that the toolbar is the only title bar.
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar() only returns the toolbar after setSupportActionBar above, so these
        // two lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuanZhuDeZhuangXiuRiJiActivity.this.finish();
            }
        });


        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Separates rows with a white divider 15 dp thick, converted to pixels by dip2px.
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the clicked row's id by casting the adapter's data item at that position
                // to ListBean.
                bundle.putInt("ID", ((ListBean)GuanZhuDeZhuangXiuRiJiActivity.this.adapter.getData().get(position)).getId());
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);//禁掉上拉加载
        // A pull to refresh reruns initData, so the whole list is fetched again rather than
        // merged.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    public void initData() {
        // With no user, this opens login, shows a toast and stops the refresh animation, so a pull
        // made while logged out does not leave the spinner running.
        if (UserHelper.getUser() == null) {
            // 当前没有登录呢 -> 引导去登录
            LoginUtils.login(this);
            showMsg(getString(R.string.nologin));
            smartRefreshLayout.finishRefresh();
            return;
        }
        // Only the token is sent, with no paging, so a single response carries the whole list
        // shown.
        RequestParams params = new RequestParams("https://sp.example/api/member/AttentionDiary");
        params.addParameter("token", UserHelper.getUser().token);
        XHttp.get(params, ZhuangXiuRiJiResponse.class, new RequestCallBack<ZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuRiJiResponse zhuangXiuRiJiResponse) {
                // The activity may have finished while the request was in flight, so its views are
                // not touched then.
                if (isFinishing()) {
                    return;
                }
                // Status 1 is success. Any other status only ends the refresh as failed and shows
                // no message.
                if (zhuangXiuRiJiResponse.status == 1) {

                    refreshData(zhuangXiuRiJiResponse.getData());
                } else {
                    smartRefreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onError(FailedReason reason, String errStr) {
                // The error is logged before the finishing check, so it is logged even after the
                // activity has closed.
                CL.e(TAG, "请求的错误：" + errStr);
                if (isFinishing()) {
                    return;
                }
                smartRefreshLayout.finishRefresh(false);
                showMsg(errStr);
            }

            @Override
            public void onFinish() {

            }
        }, "https://sp.example/api/member/AttentionDiary");
    }

    /**
     * Marks the refresh as successful first, then fills the list. A list with 3 items replaces all
     * rows with those 3. An empty list clears the adapter and calls onEmpty.
     */
    public void refreshData(Data data) {
        smartRefreshLayout.finishRefresh(true);//true:成功完成刷新，false:未完成刷新
        List<ListBean> listBeans = data.getList();
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.setNewData(null);
            onEmpty("没有数据了");
            return;
        }
        CL.e(TAG, "到这里来了");
        adapter.replaceData(listBeans);
    }

    /**
     * Base-class callbacks. Both are empty here, so an empty result just leaves an empty list on
     * screen.
     */
    @Override
    public void onEmpty(Object o) {

    }

    @Override
    public void onError(Object o, String s) {

    }

    /**
     * Shows the message as a toast, with this activity as its context.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}
