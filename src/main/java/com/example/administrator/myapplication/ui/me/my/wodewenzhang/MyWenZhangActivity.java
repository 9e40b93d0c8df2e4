/*
 * Shows a paged list of decoration-guide articles whose query depends on the title passed in the
 * launch extras. A title containing 收藏 asks for collected items, 他的 asks for the designer ID from
 * the extras, and 我的 asks for the logged-in user's articles. Pull-to-refresh resets to page 1 and
 * replaces the list, load-more appends the next page, and a failed load rolls the page counter
 * back. An edit mode, switched by the toolbar's right text, shows a bar with a select-all box and
 * a delete button. The delete button posts the checked ids and reloads on success. ShouCangEvent
 * messages from the event bus update the collect flag and count of matching rows.
 */
package com.example.administrator.myapplication.ui.me.my.wodewenzhang;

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
import com.example.administrator.myapplication.event.ShouCangEvent;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.ZhuangXiuZhiNanDetailsActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ZhuangXiuZhiNanResponse;
import com.example.administrator.myapplication.ui.me.my.wodewenzhang.adapter.MyAdapter;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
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
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class MyWenZhangActivity extends BaseActivity {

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
    private String TAG = MyWenZhangActivity.class.getSimpleName();

    String title = "";
    /**
     * Holds the last page requested; getData moves it before sending and the failure path moves it
     * back.
     */
    private int page = 1;
    private int pageSize = 20;
    View nodataView;
    MyAdapter myAdapter;
    /**
     * Static, so the edit state is shared by every instance of this class and stays set until
     * toggled again.
     */
    public static boolean isEdit;
    /**
     * Designer id from the extras, sent only when the title contains 他的.
     */
    private int ID;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar
                .with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(Object errorTag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object errorTag) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    public void initVariable() {
        // Without extras the title stays empty, so the toolbar has no title, none of the title
        // checks in getData match, no filter parameter is sent, and ID stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("TITLE");
            ID = extras.getInt("ID");
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;
        if (event instanceof ShouCangEvent) {
            ShouCangEvent shouCangEvent = (ShouCangEvent) event;
            setState(shouCangEvent.id, shouCangEvent.shoucangOrQuXiaoShouCang);

        }

    }

    /**
     * Updates every row whose id matches, not only the first. Collecting adds one to the count and
     * sets the flag to "1"; cancelling subtracts one and sets "0". The positions passed to
     * notifyItemChanged are plain data indexes.
     */
    private void setState(int id, boolean shoucangOrQuXiaoshouCang) {
        for (int i = 0; i < myAdapter.getData().size(); i++) {
            if (myAdapter.getData().get(i).getId() == id) {
                if (shoucangOrQuXiaoshouCang) {
                    myAdapter.getData().get(i).setCollect_num(myAdapter.getData().get(i).getCollect_num() + 1);
                    myAdapter.getData().get(i).setIs_collect("1");
                } else {
                    myAdapter.getData().get(i).setCollect_num(myAdapter.getData().get(i).getCollect_num() - 1);
                    myAdapter.getData().get(i).setIs_collect("0");
                }
                myAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void initView() {

        // The title from the extras serves both as the toolbar title and as the query selector in
        // getData.
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The base class's top bar is hidden, and the toolbar serves as the action bar instead.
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
        // Any child view the adapter registers for clicks lands here; it flips that row's check
        // flag and redraws the row.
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
        // Tapping a row opens the article details and passes the article id under "ID".
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", myAdapter.getData().get(position).getId());
                Launcher.openActivity(MyWenZhangActivity.this, ZhuangXiuZhiNanDetailsActivity.class, bundle);
            }
        });
        // Inflated against the list's parent for its layout params but not attached; it becomes
        // the empty view only when a refresh returns no items.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);


        // Select-all: each change sets every row's flag to match the box. Calling setChecked with
        // the value the box already holds does not fire this listener again, so there is no loop.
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
        // Flips the static isEdit, swaps the label between 编辑 and 完成, shows or hides the edit bar,
        // and rebinds all rows for the new mode.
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
        // Both gestures share getData, and the boolean picks between resetting and advancing the
        // page.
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
        // autoRefresh starts a refresh on the layout, which reaches getData(true) through the
        // listener set in initView.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * The page counter moves first: refresh sets it to 1, and load-more adds one, so 2 becomes 3.
     * If that load fails, the error path subtracts one, so the next load-more asks for page 3
     * again.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        final RequestParams params = new RequestParams("https://sp.example/api/Decorationguide/articleList");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // The filter is chosen from the title, and the first match wins. 收藏 sends type=collect, 他的
        // sends the id from the extras, and 我的 sends the logged-in user's id; a title with none of
        // these sends no filter.
        if (title.contains("收藏")) {

            params.addParameter("type", "collect");
        } else if (title.contains("他的")) {

            params.addParameter("designer_uid", ID);
        } else if (title.contains("我的")) {

            params.addParameter("designer_uid", UserHelper.getUser().userID);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }

        XHttp.get(params, ZhuangXiuZhiNanResponse.class, new RequestCallBack<ZhuangXiuZhiNanResponse>() {
            @Override
            public void onSuccess(ZhuangXiuZhiNanResponse result) {
                // Only status 1 counts as success; any other value goes to the callback's own
                // error path.
                if (result.status == 1) {

                    if (isRefresh) {

                        // An empty first page clears the list and shows the no-data view.
                        if (RuleUtils.isEmptyList(result.getData().getList())) {
                            myAdapter.replaceData(result.getData().getList());
                            myAdapter.setEmptyView(nodataView);
                            CL.e(TAG, "设置空布局");

                        } else {

                            CL.e(TAG, "result.getData().getList()===" + result.getData().getList().size());

                            // The edit entry appears only when the first page is non-empty and the
                            // list is not someone else's (the title lacks 他的).
                            if (!title.contains("他的")) {
                                toolbarRightTv.setVisibility(View.VISIBLE);
                            }
                            myAdapter.replaceData(result.getData().getList());
                        }
                        smartRefreshLayout.finishRefresh();
                    } else {
                        // An empty later page adds nothing but still ends the load-more animation.
                        if (RuleUtils.isEmptyList(result.getData().getList())) {
                        } else {
                            myAdapter.addData(result.getData().getList());
                        }

                        smartRefreshLayout.finishLoadMore();

                    }


                } else {
                    // This calls the callback's onError, not the activity's, because Java resolves
                    // the name in the innermost class that declares it. So a bad status also ends
                    // the animation, rolls the page back for load-more, and shows 加载失败.
                    onError(null, "加载失败");
                }
            }

            @Override
            public void onError(FailedReason reason, String desc) {
                // A failed refresh leaves page at 1; a failed load-more undoes the increment made
                // in getData.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page = page - 1;
                    smartRefreshLayout.finishLoadMore(false);
                }
                showMsg(desc);
            }

            @Override
            public void onFinish() {

            }
        }, "https://sp.example/api/Decorationguide/articleList");
    }

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                bianjiLl.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_tv:
                // isSelect guarantees at least one checked row, so the id string below is never
                // empty when its last character is cut.
                if (isSelect()) {
                    StringBuilder stringBuilder = new StringBuilder();

                    for (com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean listBean :
                            myAdapter.getData()) {
                        if (listBean.isCheck()) {

                            stringBuilder.append("" + listBean.getId());
                            stringBuilder.append(",");
                        }
                    }

                    // Drops the trailing comma: checked ids 5 and 9 build "5,9," and become "5,9".
                    String ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);

                    RequestParams requestParams = new RequestParams("https://sp.example/api/DecorationGuide/DecorationGuideDelete");
                    requestParams.addParameter("token", UserHelper.getUser().token);
                    requestParams.addParameter("id", ids);
                    XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

                        @Override
                        public void onSuccess(NoDataBaseResponse result) {
                            // Status 1 reloads from page 1 through autoRefresh and shows the
                            // server's message, so deleted rows disappear. Status 8 hands off to
                            // LoginUtils.loginTimeOut, and other statuses are ignored.
                            if (result.status == 1) {

                                initData();
                                showMsg(result.info);
                            } else if (result.status == 8) {
                                //登录过期了
                                LoginUtils.loginTimeOut();
                            }
                        }

                        @Override
                        public void onError(FailedReason reason, String desc) {
                            showMsg(desc);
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
     * Applies one check state to every loaded row and rebinds all of them; the select-all box uses
     * it.
     */
    private void setState(boolean state) {

        for (com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean listBean :
                myAdapter.getData()) {

            listBean.setCheck(state);
        }
        myAdapter.notifyDataSetChanged();


    }

    /**
     * Returns true as soon as any loaded row is checked, and false for an empty list.
     */
    private boolean isSelect() {
        for (com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean listBean :
                myAdapter.getData()) {
            if (listBean.isCheck()) {
                return true;
            }
        }
        return false;
    }
}
