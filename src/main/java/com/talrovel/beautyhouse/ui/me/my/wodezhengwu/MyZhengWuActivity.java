/*
 * Shows a paged, pull-to-refresh list of whole-house entries fetched over HTTP. The "TITLE" extra
 * read at launch picks the query filter, whether the edit button appears, and where a tapped row
 * leads. initVariable reads the extras, initView wires the listeners, and initData starts an
 * automatic refresh that calls getData(true); pulling up calls getData(false), and both share the
 * page counter. In edit mode, per-row check flags in the adapter data drive select-all and a batch
 * delete, and a successful delete reloads the list from page one.
 */
package com.talrovel.beautyhouse.ui.me.my.wodezhengwu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ZhengWuAnLiResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhengwu.adapter.MyAdapter;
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
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class MyZhengWuActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String TAG = MyZhengWuActivity.class.getSimpleName();
    String title = "";
    MyAdapter myAdapter;
    View nodataView;
    /**
     * Static, so it is shared by every instance and readable from other classes; initVariable
     * resets it to false on each launch so a previous screen's edit state does not carry over.
     */
    public static boolean isEdit;
    /**
     * Number of the last requested page: reset to 1 on refresh, incremented before a load-more,
     * and decremented again when that load-more fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Designer id from the extras, sent as designer_uid only when the title contains "他的".
     */
    private int ID;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the HTTP calls are made directly in getData and onViewClicked.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // Hides the inherited top bar so only the bound toolbar, installed as the action bar, is
        // visible.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleview.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter();
        recycleview.setAdapter(myAdapter);


        // Pauses Glide image loading while the list is moving and resumes it when scrolling stops;
        // the isFinishing checks avoid calling Glide for an activity that is closing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });

        // A child-view tap flips that row's check flag and redraws only that row; these flags are
        // what isSelect, setState and the delete action read.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (myAdapter.getData().get(position).isCheck()) {
                    myAdapter.getData().get(position).setCheck(false);
                } else {
                    myAdapter.getData().get(position).setCheck(true);
                }
                myAdapter.notifyItemChanged(position);
            }
        });

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Titles containing "我的" open FaBuZhengWuActivity with the entry id and TYPE 1;
                // any other title opens the detail screen for that id.
                if (title.contains("我的")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", myAdapter.getData().get(position).getId());
                    bundle.putInt("TYPE", 1);
                    Launcher.openActivity(MyZhengWuActivity.this, FaBuZhengWuActivity.class, bundle);
                }else {
                    LauncherUtils.toZhengWuDetails(MyZhengWuActivity.this, myAdapter.getData().get(position).getId());
                }
            }
        });

        // Inflated against the list's parent for layout params but not attached; setEmptyView
        // attaches it when a refresh returns an empty list.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata,
                (ViewGroup) recycleview.getParent(), false);

        // The select-all checkbox pushes its state into every loaded row through setState.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CL.e(TAG, "buttonView===" + isChecked);
                if (isChecked) {
                    buttonView.setChecked(true);
                    setState(true);
                } else {
                    buttonView.setChecked(false);
                    setState(false);
                }
            }
        });

        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap switches between edit and normal mode, swapping the label and the
                // bottom bar's visibility; notifyDataSetChanged rebinds every row so rows see the
                // new isEdit value.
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


            }
        });
        // A refresh reloads page 1 and replaces the rows; a load-more fetches the next page and
        // appends it.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
    }

    @Override
    public void initVariable() {
        isEdit = false;
        // Without a bundle, title stays "", so no keyword branch in getData matches and neither
        // type nor designer_uid is sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("TITLE");
            ID = bundle.getInt("ID");
        }
    }

    @Override
    public void initData() {
        // autoRefresh starts the refresh animation and fires onRefresh, which calls getData(true).
        smartRefreshLayout.autoRefresh();
    }

    private void getData(boolean isRefresh) {
        // For example, two load-mores after a refresh request pages 2 and 3; the next refresh goes
        // back to 1.
        if (isRefresh){
            page = 1;
        }else {
            page++;
        }
        RequestParams requestParams = new RequestParams("https://api.example/api/Wholehouse/index");
        // The keywords are checked in order, so only the first match adds a filter. The "我的" case
        // sends the stored user's id, or nothing when no user is stored.
        if (title.contains("收藏")) {
            requestParams.addParameter("type", "collect");
        } else if (title.contains("他的")) {
            requestParams.addParameter("designer_uid", ID);
        } else if (title.contains("我的")) {
            if (UserHelper.getUser() != null) {
                requestParams.addParameter("designer_uid", UserHelper.getUser().userID);
            }
        }
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pageSize);
        // Logged before the token is added so it does not end up in the log
        CL.e(TAG, "获取我的整屋:" + requestParams.toString());
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(requestParams, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse result) {
                // Status 1 means success; the isFinishing check keeps the callback from touching
                // views of a closing activity.
                if (result.status == 1) {
                    if (!isFinishing()) {
                        if (isRefresh){
                            // On refresh, an empty result still replaces the data, clearing old
                            // rows, and shows the empty view. Otherwise the edit button is shown,
                            // except on "他的" lists.
                            if (RuleUtils.isEmptyList(result.getData().getList())) {
                                myAdapter.replaceData(result.getData().getList());
                                myAdapter.setEmptyView(nodataView);
                                CL.e(TAG,"设置空布局");
                            } else {
                                CL.e(TAG, "result.getData().getList()===" + result.getData().getList().size());
                                if (!title.contains("他的")){
                                    toolbarRightTv.setVisibility(View.VISIBLE);
                                }
                                myAdapter.replaceData(result.getData().getList());
                            }
                            smartRefreshLayout.finishRefresh();
                        }else {
                            // On a load-more, only a non-empty page is appended, but
                            // finishLoadMore runs either way so the footer stops spinning.
                            if (!RuleUtils.isEmptyList(result.getData().getList())) {
                                myAdapter.addData(result.getData().getList());
                            }
                            smartRefreshLayout.finishLoadMore();
                        }

                    }
                } else {
                    // A failed refresh just stops the animation. A failed load-more also rolls the
                    // page back, so if page 3 fails, page is 2 again and the next pull asks for 3.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        page--;
                        smartRefreshLayout.finishLoadMore();
                    }
                    // Status 8 is handed to LoginUtils.loginTimeOut after the refresh state is
                    // settled.
                    if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // A network or parse failure settles the refresh state and rolls back the page,
                // the same way as a non-1 status.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Wholehouse/index");
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                bianjiLl.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_tv:
                // isSelect guarantees at least one checked row, so the builder is non-empty and
                // ends with a comma.
                if (isSelect()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ListBean listBean : myAdapter.getData()) {
                        if (!listBean.isCheck()) continue;
                        stringBuilder.append(listBean.getId() + "");
                        stringBuilder.append(",");
                    }
                    // Drops the trailing comma, so checked ids 4 and 9 build "4,9," and are sent
                    // as "4,9".
                    String ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    RequestParams requestParams = new RequestParams("https://api.example/api/Wholehouse/deleteWholeHouse");
                    if (UserHelper.getUser() != null) {
                        requestParams.addParameter("token", UserHelper.getUser().token);
                    }
                    requestParams.addParameter("id", ids);
                    XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                        @Override
                        public void onSuccess(NoDataBaseResponse result) {
                            if (result.status == 1) {
                                if (!isFinishing()) {
                                    // Reloads from page 1 through autoRefresh so deleted rows
                                    // disappear, then shows the server's message.
                                    initData();
                                    showMsg(result.info);
                                }
                            } else if (result.status == 8) {
                                LoginUtils.loginTimeOut();
                            } else {
                                showMsg(result.info);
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
                } else {
                    showMsg("还未选择");

                }
                break;
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Applies the same check state to every row currently loaded, then redraws them all.
     */
    private void setState(boolean trueorfalse) {
        for (ListBean listBean : myAdapter.getData()) {
            listBean.setCheck(trueorfalse);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true as soon as one checked row is found, and false for an empty list.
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
