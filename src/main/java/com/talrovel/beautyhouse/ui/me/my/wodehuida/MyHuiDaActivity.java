/*
 * Shows a paged list of decoration-topic answers whose source depends on the TITLE extra: a title
 * containing 收藏 sends type=collect, 他的 sends the passed ID as uid, and 我的 sends the signed-in
 * user's id. SmartRefreshLayout drives getData; a refresh reloads from page 1 and load-more
 * fetches the next page. Tapping the toolbar's right text toggles the static isEdit flag and shows
 * or hides the bianjiLl bar. Items are checked one by one or all at once with the checkbox.
 * Deleting posts the checked ids joined by commas, then reloads through initData.
 */
package com.talrovel.beautyhouse.ui.me.my.wodehuida;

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

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiResponse;
import com.talrovel.beautyhouse.ui.me.my.wodehuida.adapter.MyAdapter;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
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

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    @BindView(R.id.delete_tv)
    TextView deleteTv;

    MyAdapter myAdapter;
    View nodataView;
    private String TAG = MyHuiDaActivity.class.getSimpleName();
    /**
     * The last page requested. getData changes it before each request and steps it back when a
     * load-more fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Static, so it is shared by every instance of this activity. initVariable resets it, so each
     * newly opened screen starts outside edit mode.
     */
    public static boolean isEdit = false;
    String title = "";
    /**
     * Used only when the title contains 他的.
     */
    private int ID;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_myhuida;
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
    public void initVariable() {
        isEdit = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, title stays "" and none of the filters in getData match.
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
        toolbar.setNavigationOnClickListener(view -> finish());

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycleview.setAdapter(myAdapter);
        // A child click flips the row's check flag; notifyItemChanged rebinds only that row.
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (myAdapter.getData().get(position).isCheck()) {
                myAdapter.getData().get(position).setCheck(false);
            } else {
                myAdapter.getData().get(position).setCheck(true);
            }
            myAdapter.notifyItemChanged(position);
        });

        // Opens the answer's detail screen by the item's id.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ID", myAdapter.getData().get(position).getId());
            LauncherUtils.toZhuangXiuHuaTiDetails(this, myAdapter.getData().get(position).getId());
        });

        // Inflated with the RecyclerView's parent only to get layout params; it is not attached
        // here. It is used as the adapter's empty view after an empty refresh.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

        // Checking the box checks every loaded item, and unchecking clears them all. Calling
        // setChecked with the state the box already has does not fire this listener again.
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

        // The same text reads 编辑 outside edit mode and 完成 inside it. notifyDataSetChanged rebinds
        // every row after isEdit changes.
        toolbarRightTv.setOnClickListener(view -> {
            if (isEdit == true) {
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
        // autoRefresh fires onRefresh, which calls getData(true). This path also reloads the list
        // after a delete.
        smartRefreshLayout.autoRefresh();
    }

    private void getData(boolean isRefresh) {
        // Example: after pages 1 to 3 are loaded, load-more requests page 4, and a failure puts
        // page back to 3; a refresh always restarts at 1.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        RequestParams params = new RequestParams("https://api.example/api/member/decorationTopicsAnswer");

        // The first matching keyword wins; if none matches, the request has neither type nor uid.
        if (title.contains("收藏")) {
            params.addParameter("type", "collect");
        } else if (title.contains("他的")) {
            params.addParameter("uid", ID);
        } else if (title.contains("我的")) {
            if (UserHelper.getUser() != null) {
                params.addParameter("uid", UserHelper.getUser().userID);
            }
        }

        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);
        CL.e(TAG, "获取我的回答:" + params.toString());
        // The token is added after the log line, so it does not appear in the logged parameters.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse result) {
                if (result.status == 1) {
                    if (!isFinishing()) {
                        if (isRefresh) {
                            // An empty first page still replaces the data, which clears the old
                            // rows, and the no-data view is shown.
                            if (RuleUtils.isEmptyList(result.getData().getList())) {
                                myAdapter.replaceData(result.getData().getList());
                                myAdapter.setEmptyView(nodataView);
                                CL.e(TAG, "设置空布局");
                            } else {
                                // The edit action is shown only for the user's own or collected
                                // answers, never for another user's list.
                                if (!title.contains("他的")) {
                                    toolbarRightTv.setVisibility(View.VISIBLE);
                                }

                                myAdapter.replaceData(result.getData().getList());
                            }
                            smartRefreshLayout.finishRefresh();
                        } else {
                            // Load-more appends only non-empty pages, but it always ends the
                            // loading state.
                            if (!RuleUtils.isEmptyList(result.getData().getList())) {
                                myAdapter.addData(result.getData().getList());
                            }
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        // Undoes the increment so that the next load-more asks for the same page
                        // again.
                        page--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                    // Status 8 hands control to LoginUtils.loginTimeOut.
                    if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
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
        }, "https://api.example/api/member/decorationTopicsAnswer");

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                bianjiLl.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_tv:
                // Guarantees at least one checked item, so the built string below has a trailing
                // comma to remove.
                if (!isSelect()) {
                    showMsg("还未选择");
                    return;
                }
                // Comma-separated ids of the checked items
                StringBuilder stringBuilder = new StringBuilder();
                for (ListBean listBean : myAdapter.getData()) {
                    if (listBean.isCheck()) {
                        stringBuilder.append(listBean.getId() + "");
                        stringBuilder.append(",");
                    }
                }
                // Example: checked ids 5 and 9 build "5,9,", which is trimmed to "5,9".
                String ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                RequestParams params = new RequestParams("https://api.example/api/member/deletedecorationTopicsAnswer");
                if (UserHelper.getUser() != null) {
                    params.addParameter("token", UserHelper.getUser().token);
                }
                params.addParameter("id", ids);
                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        if (result.status == 1) {
                            if (!isFinishing()) {
                                // Reloads from page 1, so deleted rows disappear and pages that
                                // were loaded before are dropped.
                                initData();
                                showMsg(result.info);
                            }
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        showMsg(errorInfo);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Sets every loaded item's check flag to the given value and redraws the whole list.
     */
    private void setState(boolean trueorfalse) {
        for (ListBean listBean : myAdapter.getData()) {
            listBean.setCheck(trueorfalse);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true at the first checked item found, and false for an empty list.
     */
    private boolean isSelect() {
        for (ListBean listBean : myAdapter.getData()) {
            if (listBean.isCheck()) {
                return true;
            }

        }
        return false;
    }

}
