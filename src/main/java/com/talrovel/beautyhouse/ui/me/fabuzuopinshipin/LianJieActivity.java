/*
 * Shows a paged, pull-to-refresh list of whole-house case items for the logged-in user as
 * designer, lets the user tick at most one, and returns that item's ID to the caller through
 * setResult. initView wires the adapter, two click paths and the refresh/load-more listener;
 * initData checks login and calls autoRefresh, which reaches onRefresh and then getData(true). The
 * page field is shared state: refresh resets it, load-more advances it before the request, and any
 * failed load-more rolls it back. Tapping a row opens a detail screen, while tapping its checkbox
 * only changes the selection.
 */
package com.talrovel.beautyhouse.ui.me.fabuzuopinshipin;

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
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ZhengWuAnLiResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.adapter.Adapter;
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
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class LianJieActivity extends BaseActivity {
    private String TAG = LianJieActivity.class.getSimpleName();
    public static final int REQUEST = 33;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Adapter adapter;
    View noDataView;
    /**
     * 1-based page number sent as "page"; it must always match the last page the list actually
     * holds so that the next load-more asks for the right one.
     */
    private int page = 1;
    /**
     * Sent as "pagesize" on every request, so each page holds up to 20 rows.
     */
    private int pageSize = 20;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: requests are made directly from getData through XHttp.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zuopinshipinlianjie;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base top bar is hidden because the layout's own toolbar is installed as the action
        // bar just above.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is matched by id, not by position, so every row sharing the tapped id
                // toggles with it.
                ListBean listBean = LianJieActivity.this.adapter.getData().get(position);
                // only one item can be checked; clicking the checked item unchecks it
                for (ListBean _listBean : LianJieActivity.this.adapter.getData()) {
                    // Example: ids 5, 7, 9 with 7 checked; tapping 9 unchecks 7 and checks 9;
                    // tapping 9 again unchecks it, leaving nothing selected.
                    if (_listBean.getId() == listBean.getId()) {
                        if(_listBean.isCheck()){
                            _listBean.setCheck(false);
                        }else{
                            _listBean.setCheck(true);
                        }
                    } else {
                        _listBean.setCheck(false);
                    }
                }
                // A full refresh is needed because two rows can change at once, the old and the
                // new selection.
                LianJieActivity.this.adapter.notifyDataSetChanged();
            }
        });
        // A tap on the row outside the checkbox opens the detail screen with the item id under
        // "ID" and leaves the selection as it is.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", LianJieActivity.this.adapter.getData().get(position).getId());
                Launcher.openActivity(LianJieActivity.this, ZhengWuAnLiDetailsActivity.class, bundle);
            }
        });
        // Inflated once with the RecyclerView's parent only for layout params (attach is false),
        // then reused as the empty view on each empty refresh.
        noDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; getData decrements it again if the request fails.
                page++;
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(true);
            }
        });
    }

    @Override
    public void initData() {
        // Without a user, the login screen is opened and this screen closes before any request is
        // made.
        if (UserHelper.getUser() == null) {
            LoginUtils.login(this);
            showMsg(getString(R.string.nologin));
            finish();
            return;
        }
        // autoRefresh fires onRefresh, so the first load also takes the page = 1, replace-the-list
        // path.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * isRefresh true replaces the list, false appends to it; every outcome ends the matching
     * refresh or load-more state on smartRefreshLayout so its indicator stops, passing false when
     * the request failed.
     */
    private void getData(boolean isRefresh) {
        RequestParams params = new RequestParams("https://api.example/api/Wholehouse/index");
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("designer_uid", UserHelper.getUser().userID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);
        CL.e(TAG, "我的整屋:page=" + page);
        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse result) {
                // Only status 1 counts as success; any other status is handled like an error and
                // shows result.info.
                if (result.status == 1) {
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                        // An empty first page clears rows left from before and shows noDataView
                        // instead.
                        if (result.getData() == null || RuleUtils.isEmptyList(result.getData().getList())) {
                            adapter.replaceData(new ArrayList<ListBean>());
                            adapter.setEmptyView(noDataView);
                            return;
                        }

                        adapter.replaceData(result.getData().getList());
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        // An empty later page appends nothing and leaves the current rows in
                        // place.
                        if (result.getData() == null || RuleUtils.isEmptyList(result.getData().getList())) {
                            return;
                        }
                        adapter.addData(result.getData().getList());
                    }
                } else {
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        // Rolled back so a retry asks for the same page: page 3 fails, page
                        // returns to 2, and the next load-more requests 3 again.
                        page--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Transport errors follow the same split as a non-1 status: end the right
                // indicator, roll back page on load-more, and show the message.
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                showMsg(errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Wholehouse/index");
    }

    /**
     * Shows s as a toast using the base activity's mContext.
     */
    public void showMsg(String s) {
        ToastUtil.showMessage(mContext,s);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        // The first checked item is sent back as RESULT_OK with its id under "ID"; if nothing is
        // checked the button does nothing and the screen stays open.
        for (ListBean _li : adapter.getData()) {
            if (_li.isCheck()) {
                Intent intent = new Intent();
                intent.putExtra("ID", _li.getId());
                setResult(RESULT_OK,intent);
                finish();
            }
        }

    }
}
