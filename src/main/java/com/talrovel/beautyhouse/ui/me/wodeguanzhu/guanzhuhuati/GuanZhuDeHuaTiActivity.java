/*
 * Lists the topics followed by the logged-in user in a pull-to-refresh list and opens a topic's
 * detail screen when a row is tapped. initView wires up the toolbar, the list and the refresh
 * listener. initData checks for a user and requests the list with the user's token. On success,
 * refreshData puts the result into the adapter. Load-more is turned off, so every refresh reloads
 * the whole list, and the callbacks skip view updates once the activity is finishing.
 */
package com.talrovel.beautyhouse.ui.me.wodeguanzhu.guanzhuhuati;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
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
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 关注的话题
 */

public class GuanZhuDeHuaTiActivity extends BaseActivity {


    private String TAG = GuanZhuDeHuaTiActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Created in initView; refreshData and the click listener use it, so they depend on initView
     * having run first.
     */
    Adapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request is made directly in initData.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_guanzhudezhuangxiuhuati;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar keeps the top_ll view below the status bar, and the navigation bar is set to
        // white.
        ImmersionBar.with(this).
                titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's mTopBar is hidden because the Toolbar bound here becomes the support
        // action bar.
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run, so these
        // two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, 0, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id comes from the adapter's current data at the tapped position and is
                // passed under the key "ID" to HuaTiDetailsActivity.
                bundle.putInt("ID", adapter.getData().get(position).getId());
                Launcher.openActivity(GuanZhuDeHuaTiActivity.this, HuaTiDetailsActivity.class, bundle);

            }
        });
        // With load-more off, the only way to reload is onRefresh, and it fetches the full list
        // again.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // With no user, the request is not sent: the login flow starts, a not-logged-in toast is
        // shown, and the refresh is ended so the header does not keep spinning.
        if (UserHelper.getUser() == null) {
            LoginUtils.login(this);
            showMsg(getString(R.string.nologin));
            smartRefreshLayout.finishRefresh();
            return;
        }
        RequestParams params = new RequestParams("https://app.example/api/member/attentionTopic");
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);

        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse response) {
                // Only status 1 counts as success. Any other status ends the refresh as failed,
                // and status 8 also calls LoginUtils.loginTimeOut.
                if (response.status == 1) {
                    // When the activity is finishing, the result is dropped so views are not
                    // touched.
                    if (isFinishing()) {
                        return;
                    }
                    refreshData(response.getData());
                } else {
                    smartRefreshLayout.finishRefresh(false);
                    if (response.status == 8) {
                        LoginUtils.loginTimeOut();
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                // The error is logged before the finishing check, so it is recorded even while the
                // screen is closing.
                CL.e(TAG, "请求的错误：" + msg);
                if (isFinishing()) {
                    return;
                }
                smartRefreshLayout.finishRefresh(false);
                showMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        }, "https://app.example/api/member/attentionTopic");
    }

    /**
     * Marks the refresh as successful, then shows the returned list or clears the old rows when
     * the list is empty.
     */
    public void refreshData(Data data) {
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = data.getList();

        // On an empty result, the old rows are cleared and the adapter is notified, so a refresh
        // that returns nothing leaves no stale items on screen.
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            onEmpty("没有数据了");
        } else {
            CL.e(TAG, "到这里来了");
            // replaceData swaps in the whole list, which matches a refresh that always reloads
            // from the start.
            adapter.replaceData(listBeans);
        }
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * Shows msg as a toast through ToastUtil.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}
