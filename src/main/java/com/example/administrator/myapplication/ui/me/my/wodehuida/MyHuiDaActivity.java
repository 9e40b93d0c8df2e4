/*
 * Lists decoration-topic answers in a paged, pull-to-refresh list and lets the user multi-select
 * and delete them. initVariable reads TITLE and ID from the intent, and the title text later
 * decides the query: collected answers, another user's answers, or the current user's. initData
 * triggers autoRefresh, whose callback calls getData(true), and scrolling down calls
 * getData(false). The page field is the shared cursor: a refresh resets it to 1, a load-more
 * advances it, and a failed load-more steps it back. Selection lives in each ListBean's check
 * flag, and delete_tv sends the checked ids and then refreshes.
 */
package com.example.administrator.myapplication.ui.me.my.wodehuida;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiResponse;
import com.example.administrator.myapplication.ui.me.my.wodehuida.adapter.MyAdapter;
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

import org.xutils.http.RequestParams;

public class MyHuiDaActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete_tv)
    TextView deleteTv;

    //当前的页数
    private int page = 1;
    // 一页条数据
    private int pageSize = 20;
    private String TAG = MyHuiDaActivity.class.getSimpleName();

    MyAdapter myAdapter;

    //空的布局视图
    View nodataView;

    String title = "";
    /**
     * Static, so the edit mode value is shared by every instance of this screen and survives after
     * the screen closes until it is changed again.
     */
    public static boolean isEdit = false;
    /**
     * User id from the intent; it is only used as the uid filter when the title contains 他的.
     */
    private int ID;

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
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When there is no extras bundle, title stays empty and none of the title checks in
            // getData match.
            title = bundle.getString("TITLE");

            ID = bundle.getInt("ID");
        }
    }

    @Override
    public void initView() {

        toolbar.setTitle(title);

        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener((v) -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        recycleview.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recycleview.setAdapter(myAdapter);

        //多个按钮的点击children 需要setOnItemChildClickListener
        myAdapter.setOnItemChildClickListener((a, view, position) -> {

            // Flips that row's check flag and redraws only that position, leaving the select-all
            // checkbox unchanged.
            if (myAdapter.getData().get(position).isCheck()) {
                myAdapter.getData().get(position).setCheck(false);
            } else {
                myAdapter.getData().get(position).setCheck(true);
            }
            myAdapter.notifyItemChanged(position);
        });

        //列表项的点击事件
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();

            bundle.putInt("ID", myAdapter.getData().get(position).getId());

            // Opens the topic detail for the tapped answer's id.
            LauncherUtils.toZhuangXiuHuaTiDetails(this, myAdapter.getData().get(position).getId());
        });

        //空布局
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

        // Select-all: checking marks every loaded row and unchecking clears every row, each
        // followed by a full redraw through setState.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CL.e(TAG, "buttonView===" + isChecked);
            if (isChecked) {
                buttonView.setChecked(true);
                setState(true);
            } else {
                buttonView.setChecked(false);
                setState(false);
            }
        });


        toolbarRightTv.setOnClickListener((v) -> {
            // Toggles edit mode: the label switches between 编辑 and 完成, the bianji_ll bar is shown
            // or hidden to match, and the whole list is redrawn.
            if (isEdit) {
                toolbarRightTv.setText("编辑");
                isEdit = false;
                bianjiLl.setVisibility(View.GONE);
                myAdapter.notifyDataSetChanged();
            } else {
                toolbarRightTv.setText("完成");
                isEdit = true;
                bianjiLl.setVisibility(View.VISIBLE);
                myAdapter.notifyDataSetChanged();
            }

        });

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

    @Override
    public void initData() {
        // Starts the refresh animation, which invokes onRefresh and so getData(true); a successful
        // delete also comes back here to reload from page 1.
        smartRefreshLayout.autoRefresh();//自动刷新
    }

    /**
     * Fetches one page of answers and either replaces the list (refresh) or appends to it (load
     * more), then tells SmartRefreshLayout the outcome. Example: a refresh asks for page 1 with
     * pagesize 20, and the next load-more asks for page 2. If that request fails, page returns to
     * 1, so the following attempt asks for page 2 again.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;// 下拉刷新默认只请求第一页

        } else {
            page++;    // 加载更多这种情况下,page++
        }


        RequestParams params = new RequestParams("https://api.demo.example/api/member/decorationTopicsAnswer");
        // The first matching keyword wins: 收藏 adds type=collect, 他的 adds the passed-in ID as uid,
        // and 我的 adds the signed-in user's id. A title with none of them sends only paging and
        // token.
        if (title.contains("收藏")) {
            params.addParameter("type", "collect");
        } else if (title.contains("他的")) {
            params.addParameter("uid", ID);
        } else if (title.contains("我的")) {
            params.addParameter("uid", UserHelper.getUser().userID);
        }

        params.addParameter("page", page);    // 第几页
        params.addParameter("pagesize", pageSize);    // 每页条数
        // The token is added only when a user is signed in.
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);

        CL.e(TAG, "获取我的回答:" + params.toString());
        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse data) {
                if (data.status == 1) {

                    if (isRefresh) {
                        // An empty first page still replaces the data so the old rows vanish, and
                        // the no-data view is installed to cover the blank list.
                        if (RuleUtils.isEmptyList(data.getData().getList())) {
                            myAdapter.replaceData(data.getData().getList());
                            myAdapter.setEmptyView(nodataView);
                            CL.e(TAG, "设置空布局");
                        } else {
                            // 不是他的回答时就显示编辑
                            if (!title.contains("他的")) {

                                toolbarRightTv.setVisibility(View.VISIBLE);
                            }
                            myAdapter.replaceData(data.getData().getList());
                        }
                        smartRefreshLayout.finishRefresh();
                    } else {
                        // An empty later page adds nothing, but page keeps its advanced value.
                        if (!RuleUtils.isEmptyList(data.getData().getList())) {
                            myAdapter.addData(data.getData().getList());
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    // A status other than 1 is treated as a failure: a refresh ends in a failed
                    // state, and a load-more undoes its page++ so the same page is requested next
                    // time.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        page--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                // Same rollback as for a bad status, plus the error message shown in a toast.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                showMsg(msg);
            }
        }, "https://api.demo.example/api/member/decorationTopicsAnswer");

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_myhuida;
    }

    @OnClick({R.id.delete_tv, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                bianjiLl.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_tv:
                // Without at least one checked row nothing is sent, which also keeps the id string
                // built below from being empty.
                if (!isSelect()) {
                    showMsg("还未选择");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                for (ListBean data : myAdapter.getData()) {
                    if (data.isCheck()) {
                        builder.append(data.getId() + "");
                        builder.append(",");
                    }
                }
                // Drops the trailing comma; isSelect guarantees at least one id was appended.
                // Example: checked ids 3 and 7 build "3,7," and send "3,7".
                String ids = builder.toString().substring(0, builder.toString().length() - 1);

                RequestParams params = new RequestParams("https://api.demo.example/api/member/deletedecorationTopicsAnswer");
                params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("id", ids);

                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse data) {
                        if (data.status == 1) {
                            // After a successful delete, the list is reloaded from page 1 and the
                            // server's info text is shown; status 8 sends the user through the
                            // login-timeout handling.
                            initData();
                            showMsg(data.info);
                        } else if (data.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(FailedReason reason, String msg) {
                        showMsg(msg);
                    }
                });

                break;
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Sets every loaded row's check flag to the same value and redraws the whole list; the
     * select-all checkbox uses it.
     */
    private void setState(boolean isCheck) {
        for (ListBean data : myAdapter.getData()) {
            data.setCheck(isCheck);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true as soon as one loaded row is checked; an empty list returns false.
     */
    private boolean isSelect() {
        for (ListBean data : myAdapter.getData()) {
            if (data.isCheck()) {
                return true;
            }
        }
        return false;
    }
}
