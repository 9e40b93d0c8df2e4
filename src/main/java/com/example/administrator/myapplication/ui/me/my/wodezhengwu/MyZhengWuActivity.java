/*
 * Shows a paged, pull-to-refresh list of whole-house cases. The query comes from the title passed
 * in the launching intent: collected items, another designer's items, or the current user's.
 * initView wires the adapter, the refresh and load-more callbacks and the edit controls. initData
 * starts an automatic refresh, which calls getData to fill the adapter. In edit mode a bottom bar
 * lets the user check single rows, or all rows through the checkbox, and delete the checked ones
 * in one request, after which the list reloads from the first page. The page counter and the check
 * flags on the adapter's items are the state these steps share.
 */
package com.example.administrator.myapplication.ui.me.my.wodezhengwu;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ZhengWuAnLiResponse;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhengwu.adapter.MyAdapter;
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
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class MyZhengWuActivity extends BaseActivity {

    View nodataView;
    /**
     * Static, so one value is shared by every instance and outlives the activity; initView resets
     * it to false so each new screen starts out of edit mode.
     */
    public static boolean isEdit = false;
    private String TAG = MyZhengWuActivity.class.getSimpleName();
    String title = "";//topbar标题
    /**
     * One-based page counter: getData sets it to 1 on refresh and increments it before each
     * load-more request.
     */
    private int page = 1;//加载的页数
    private int pageSize = 20;
    /**
     * Designer id from the intent, sent as designer_uid only when the title contains 他的.
     */
    private int ID;//页面ID
    MyAdapter myAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;


    /**
     * No presenter is used; requests go straight through XHttp in this class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays out top_ll below the status bar, makes the navigation bar white and uses dark
        // status and navigation icons so they stay visible on the light background.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("TITLE");
            ID = bundle.getInt("ID");


        }

    }

    @Override
    public void initView() {
        isEdit = false;
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // Hides the base class's own top bar so that only this toolbar is shown.
        mTopBar.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleview.setLayoutManager(manager);
        myAdapter = new MyAdapter();
        recycleview.setAdapter(myAdapter);

        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a registered child view of a row flips that item's check flag;
                // notifyItemChanged redraws just that row so it matches the flag.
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

                // On a screen whose title contains 我的, a row opens the publishing screen with the
                // row's id and TYPE 1; on any other screen it opens the case details through
                // LauncherUtils.
                if(title.contains("我的")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", myAdapter.getData().get(position).getId());
                    bundle.putInt("TYPE", 1);
                    Launcher.openActivity(MyZhengWuActivity.this, FaBuZhengWuActivity.class,bundle);
                }else {
                    LauncherUtils.toZhengWuDetails(MyZhengWuActivity.this, myAdapter.getData().get(position).getId());
                }

            }
        });

        // Inflated against the list's parent only for layout params and left unattached; the
        // adapter shows it as the empty view when a refresh returns no rows.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);


        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CL.e(TAG, "buttonView===" + isChecked);

                // Select-all: checking or unchecking the box sets every loaded item's flag to
                // match through setState.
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
                // Toggles edit mode: the label switches between 编辑 and 完成, the bottom bar with
                // select-all and delete shows or hides, and the whole list is redrawn so each row
                // is rebuilt under the new mode.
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

        //刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more fetches the next page and appends it; pull-down refresh restarts at page 1
            // and replaces the list.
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

        // autoRefresh fires the onRefresh callback registered in initView, so that listener must
        // be in place before this runs; the delete success path also calls this to reload.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Builds the list request for the current title and page, then applies the response. A refresh
     * replaces the adapter data and a load-more appends to it. Either way the matching refresh or
     * load-more animation is finished so the layout can take the next gesture.
     */
    private void getData(final boolean isRefresh) {
        // Example: after a refresh page is 1, and two load-mores send page 2 and then 3; if the
        // page 3 request fails, onError sets it back to 2 so the next load-more asks for 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        RequestParams params = new RequestParams("https://app.example/api/Wholehouse/index");
        // The title checks run in order and the first match wins; a title matching none of them
        // sends no filter beyond paging and the token.
        if (title.contains("收藏")) {
            params.addParameter("type", "collect");
        } else if (title.contains("他的")) {
            params.addParameter("designer_uid", ID);
        }else if (title.contains("我的")){
            params.addParameter("designer_uid",UserHelper.getUser().userID);
        }

        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);
        // The token is added only when a user is logged in.
        if(UserHelper.getUser()!=null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取我的整屋:" + params.toString());
        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse result) {
                // Status 1 means success; any other status only ends the running animation, and
                // status 8 also hands off to the login-timeout handling.
                if (result.status == 1) {

                    if (isRefresh) {
                        // An empty first page still replaces the data, so old rows are cleared
                        // before the empty view is shown.
                        if (RuleUtils.isEmptyList(result.getData().getList())) {
                            myAdapter.replaceData(result.getData().getList());
                            myAdapter.setEmptyView(nodataView);
                            CL.e(TAG, "设置空布局");

                        } else {
                            CL.e(TAG, "result.getData().getList()===" + result.getData().getList().size());
                            // The edit button appears only once a refresh returns rows, and never
                            // when the title contains 他的, so that list offers no edit or delete.
                            if (!title.contains("他的")){
                                toolbarRightTv.setVisibility(View.VISIBLE);
                            }

                            myAdapter.replaceData(result.getData().getList());
                        }

                        smartRefreshLayout.finishRefresh();

                    } else {
                        // An empty load-more page adds nothing, and the page counter keeps its
                        // increment.
                        if (!RuleUtils.isEmptyList(result.getData().getList())) {
                            myAdapter.addData(result.getData().getList());
                        }
                        smartRefreshLayout.finishLoadMore();

                    }

                } else {
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Undoes the increment made before this failed load-more, so the same page is
                    // requested next time.
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://app.example/api/Wholehouse/index");
    }

    /**
     * Required by the base class; request errors on this screen are handled in the request
     * callbacks instead.
     */
    @Override
    public void onError(Object flag, String msg) {

    }

    @Override
    public void onEmpty(Object flag) {

    }


    /**
     * Handles clicks bound through Butter Knife: toolbar_right_tv shows the bottom edit bar, and
     * delete_tv sends one delete request for all checked items.
     */
    @OnClick({R.id.toolbar_right_tv,R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                bianjiLl.setVisibility(View.VISIBLE);

                break;
            case R.id.delete_tv://删除

                // Deleting needs at least one checked item; this guard also keeps the builder
                // below non-empty for the substring.
                if (!isSelect()) {
                    showMsg("还未选择");
                    return;
                }

                // Joins the checked ids with commas: checked ids 3 and 7 give "3,7,", and the
                // substring then drops the trailing comma to send "3,7".
                StringBuilder builder = new StringBuilder();
                for (ListBean item : myAdapter.getData()) {
                    if (item.isCheck()) {
                        builder.append("" + item.getId());
                        builder.append(",");
                    }
                }

                String ids = builder.toString().substring(0, builder.toString().length() - 1);

                RequestParams params = new RequestParams("https://app.example/api/Wholehouse/deleteWholeHouse");
                params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("id", ids);
                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        if (result.status == 1) {
                            // On success, initData triggers a refresh from page 1, so the deleted
                            // rows disappear from the list.
                            initData();
                            showMsg(result.info);
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        } else {
                            showMsg(result.info);
                        }
                    }

                    @Override
                    public void onError(FailedReason failedReason, String msg) {
                        showMsg(msg);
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
     * Sets every loaded item's check flag to isSelect and redraws the whole list; used by the
     * select-all checkbox.
     */
    private void setState(boolean isSelect) {
        for (ListBean item : myAdapter.getData()) {
            item.setCheck(isSelect);
        }

        myAdapter.notifyDataSetChanged();
    }

    /***
     * 判断是否选中
     * @return
     */
    private boolean isSelect() {
        // Stops at the first checked item; an empty list gives false.
        boolean select = false;
        for (ListBean item : myAdapter.getData()) {
            if (item.isCheck()) {
                select = true;
                break;
            }
        }
        return select;
    }

}
