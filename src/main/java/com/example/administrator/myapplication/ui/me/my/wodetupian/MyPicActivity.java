/*
 * Shows a paginated two-column gallery fetched from the galleryList endpoint, with the list chosen
 * by the TITLE extra: "收藏" asks for collected items, "他的" for the designer given by the ID extra,
 * and "我的" for the signed-in user. Pull-to-refresh and load-more both go through getData, which
 * moves the page counter and rolls it back when a load-more fails. The right toolbar text toggles
 * a static isEdit flag and a bottom bar, where the checkbox checks or unchecks every item and
 * delete posts the checked ids before reloading. Collect events from elsewhere update one item's
 * collected state and count in place.
 */
package com.example.administrator.myapplication.ui.me.my.wodetupian;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.example.administrator.myapplication.event.ShouCangEvent;
import com.example.administrator.myapplication.ui.main.meituku.bean.ListBean;
import com.example.administrator.myapplication.ui.main.meituku.bean.MeiTuListResponse;
import com.example.administrator.myapplication.ui.me.my.wodetupian.adapter.MyAdapter;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class MyPicActivity extends BaseActivity {
    /**
     * Log tag for the CL.e calls below.
     */
    private String TAG = MyPicActivity.class.getSimpleName();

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
    public void onEmpty(Object what) {

    }

    @Override
    public void onError(Object what, String msg) {

    }

    /**
     * No presenter; requests are made directly with XHttp from this class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null)
            return;
        if (event instanceof ShouCangEvent) {
            ShouCangEvent shouCangEvent = (ShouCangEvent) event;
            setState(shouCangEvent.id, shouCangEvent.shoucangOrQuXiaoShouCang);
        }
    }

    /**
     * Finds the first item whose id matches, marks it collected ("1") or not ("0") and moves
     * collect_num by one, so an item at 5 goes to 6 on collect and back to 5 on cancel. Only that
     * row is redrawn, and the loop stops at the first match. If the id is not among the loaded
     * items, nothing changes.
     */
    private void setState(int id, boolean is) {
        for (int i = 0; i < myAdapter.getData().size(); i++) {
            ListBean dataBean = myAdapter.getData().get(i);
            if (dataBean.getId() == id) {
                if (is) {
                    dataBean.setIs_collect("1");
                    dataBean.setCollect_num(dataBean.getCollect_num() + 1);
                } else {
                    dataBean.setIs_collect("0");
                    dataBean.setCollect_num(dataBean.getCollect_num() - 1);
                }
                myAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @Override
    public void initVariable() {
        // With no extras, title stays "" and ID stays 0, so getData adds no list filter.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("TITLE");
            ID = extras.getInt("ID");
        }
    }

    /**
     * Drives the toolbar text, the request filter in getData and whether editing is offered.
     * Callers that pass extras must include TITLE, because getString yields null for a missing key
     * and contains is called on this value.
     */
    String title = "";
    private int ID;

    MyAdapter myAdapter;
    View nodataView;

    @Override
    public void initView() {
        // isEdit is static, so a value left by an earlier screen would carry over; it is reset
        // here before any row is bound.
        isEdit = false;
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Two vertical columns of staggered heights.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        // With no item animator, notifyItemChanged after a check toggle or a collect update
        // redraws in place without the change animation.
        recycleview.setItemAnimator(null);
        myAdapter = new MyAdapter();
        recycleview.setAdapter(myAdapter);

        // Child taps flip the tapped item's isCheck and redraw that row alone.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (myAdapter.getData().get(position).isCheck) {
                    myAdapter.getData().get(position).setCheck(false);
                } else {
                    myAdapter.getData().get(position).setCheck(true);
                }
                myAdapter.notifyItemChanged(position);
            }
        });
        // A tap elsewhere on a row opens the detail screen for that item's id, whether or not edit
        // mode is on.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LauncherUtils.toMeiTuKuDetails(MyPicActivity.this, myAdapter.getData().get(position).getId());
            }
        });
        // The list's parent is passed only to supply layout params, with attach false; the view is
        // shown later as the empty view when a refresh returns no items.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);


        // Select all: checking or unchecking the bottom-bar checkbox sets isCheck on every loaded
        // item through setState(boolean).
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
        // Toggles edit mode: the label switches between "编辑" and "完成", the bottom bar is shown or
        // hidden, and all rows are bound again after the flag changes.
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Titles containing "他的" never offer editing, and the refresh handler also skips
        // re-showing the text for them.
        if (title.contains("他的")) {
            toolbarRightTv.setVisibility(View.GONE);
        }

        // Refresh reloads page 1 and replaces the list; load-more fetches the next page and
        // appends it.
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
        // autoRefresh fires the refresh listener, which calls getData(true). The same call reloads
        // the list after a delete.
        smartRefreshLayout.autoRefresh();
    }
    /**
     * 1-based page of the last requested load. It is moved before each request and undone by
     * finishLoad when a load-more fails.
     */
    private int page = 1;
    private int pageSize = 20;
    private void getData(boolean isRefresh) {
        // A refresh resets the page to 1; a load-more increments first, so from page 2 the request
        // asks for page 3.
        if (isRefresh)
            page = 1;
        else
            page++;
        RequestParams params = new RequestParams(
                "https://app-server.example/api/member/galleryList");
        // The checks run in this order and the first match wins, so a title holding both "收藏" and
        // "他的" requests collected items only.
        if (title.contains("收藏")) {
            params.addParameter("type", "collect");
        } else if (title.contains("他的")) {
            params.addParameter("designer_uid", ID);
        } else if (title.contains("我的")) {
            params.addParameter("designer_uid", UserHelper.getUser().userID);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);

        // The token is added only when a user is stored.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }

        XHttp.get(params, MeiTuListResponse.class, new RequestCallBack<MeiTuListResponse>() {
            @Override
            public void onSuccess(MeiTuListResponse result) {
                // Any status other than 1 is handled like a failure: the indicator stops, and a
                // load-more rolls its page back.
                if (result.status == 1) {
                    if (isRefresh) {
                        // An empty first page still replaces the data, clearing the old rows, and
                        // the no-data view is attached.
                        if (RuleUtils.isEmptyList(result.getData().getList())) {
                            myAdapter.replaceData(result.getData().getList());
                            myAdapter.setEmptyView(nodataView);
                            CL.e(TAG, "设置空布局");
                        } else {
                            CL.e(TAG, "result.getData().getList()===" + result.getData().getList().size());
                            // Editing becomes available once there is data, except on "他的" lists.
                            if (!title.contains("他的")) {
                                toolbarRightTv.setVisibility(View.VISIBLE);
                            }
                            myAdapter.replaceData(result.getData().getList());
                        }
                        smartRefreshLayout.finishRefresh();
                    } else {
                        // An empty next page appends nothing but still ends load-more and keeps
                        // the advanced page number.
                        if (!RuleUtils.isEmptyList(result.getData().getList()))
                            myAdapter.addData(result.getData().getList());
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    finishLoad(isRefresh);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason failedReason, String tag) {
                // Network failure: the indicator stops, a load-more rolls its page back, and a
                // toast is shown.
                finishLoad(isRefresh);
                showMsg("加载失败");
            }
        }, "https://app-server.example/api/member/galleryList");
    }

    //编辑
    public static boolean isEdit = false;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    //删除
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;

    /**
     * Dispatches on the tapped view's id.
     */
    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_tv:
                // isSelect guarantees at least one checked item, so the builder below always ends
                // with a comma to trim.
                if (isSelect()) {
                    StringBuilder sb = new StringBuilder();
                    for (ListBean item : myAdapter.getData()) {
                        if (item.isCheck()) {
                            sb.append(item.getId() + "");
                            sb.append(",");
                        }
                    }
                    // Drops the trailing comma, so items 4 and 9 checked give "4,9," and then
                    // "4,9".
                    String ids = sb.toString().substring(0, sb.toString().length() - 1);
                    RequestParams params = new RequestParams("https://app-server.example/api/member/deleteGallery");
                    // A stored user is required here, because the token is read directly.
                    params.addParameter("token", UserHelper.getUser().token);
                    params.addParameter("id", ids);
                    XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                        @Override
                        public void onSuccess(NoDataBaseResponse result) {
                            if (result.status == 1) {
                                // On success the list reloads through autoRefresh, starting again
                                // from page 1.
                                initData();
                                showMsg(result.info);
                            } else if (result.status == 8) {
                                LoginUtils.loginTimeOut();
                            } else {
                                showMsg(result.info);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(FailedReason failedReason, String tag) {
                            showMsg("删除失败");
                        }
                    });
                } else {
                    showMsg("还未选择");
                }
                break;
            case R.id.toolbar_right_tv:

                bianjiLl.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Stops whichever indicator is running. For a load-more it also undoes getData's increment, so
     * a failed request for page 3 leaves the page at 2 and the next load-more asks for 3 again.
     */
    private void finishLoad(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Sets isCheck on every loaded item and redraws all rows; this is what the select-all checkbox
     * calls.
     */
    private void setState(boolean state) {
        for (ListBean dataBean : myAdapter.getData()) {
            dataBean.setCheck(state);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true as soon as any loaded item is checked, and false for an empty list.
     */
    private boolean isSelect() {
        for (ListBean dataBean : myAdapter.getData()) {
            if (dataBean.isCheck()) {
                return true;
            }
        }
        return false;
    }

}
