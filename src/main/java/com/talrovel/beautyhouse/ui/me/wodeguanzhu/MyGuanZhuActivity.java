/*
 * Shows a paged list from the member attention-list endpoint in a RecyclerView under a
 * pull-to-refresh layout, covering either the entries the user follows or the users following
 * them. initView wires the refresh and load-more listener, the adapter, the empty and error views
 * and the row clicks. initData and the two tab clicks start loading only through autoRefresh,
 * which lands in onRefresh. getList posts the current page, pagesize and type, then either
 * replaces or appends the adapter data according to its doAction flag. The fields page and type
 * are shared state: listeners change them before each request, and failure paths roll page back.
 */
package com.talrovel.beautyhouse.ui.me.wodeguanzhu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.adapter.MyGuanZhuAdapter;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.bean.MyGuanZhuResponse;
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
import java.util.List;

import org.xutils.http.RequestParams;

public class MyGuanZhuActivity extends BaseActivity {

    private String TAG = MyGuanZhuActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_gz)
    LinearLayout ll_gz;
    @BindView(R.id.v_gz)
    View v_gz;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.ll_bgz)
    LinearLayout ll_bgz;
    @BindView(R.id.v_bgz)
    View v_bgz;
    @BindView(R.id.tv_bgz)
    TextView tv_bgz;

    /**
     * One-based page number. onRefresh resets it to 1 and onLoadMore increments it before calling
     * getList, so it always names the page being fetched. For example, after pages 1 and 2 have
     * loaded, a failing request for page 3 decrements it back to 2.
     */
    private int page = 1;
    /**
     * Sent unchanged as the pagesize parameter with every request, alongside page.
     */
    private int pagesize = 20;
    /**
     * Sent as a string. Only onViewClicked changes it, and it then triggers a refresh, so one list
     * never mixes the two kinds.
     */
    private String type = "1";//type： 1关注 2被关注

    private MyGuanZhuAdapter myGuanZhuAdapter;

    //空数据 显示View
    private View notDataView;
    //请求网络错误 显示View
    private View errorView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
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
    public int getLayoutResId() {
        return R.layout.ac_my_guanzhu;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 设置返回键可用
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Load-more advances page and passes "1", while refresh rewinds page to 1 and passes "0".
        // getList reads that flag to decide between appending and replacing.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList("1");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList("0");
            }
        });

        myGuanZhuAdapter = new MyGuanZhuAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(myGuanZhuAdapter);
        // The isFinishing checks keep Glide from being called for an activity that is already
        // closing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //空闲时恢复图片加载，滚动时暂停
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing())
                        Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    if (!isFinishing())
                        Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });

        // Inflated against the RecyclerView's parent with attachToRoot false, so the view gets
        // matching layout params but appears only when handed to setEmptyView. Tapping it, like
        // tapping the error view, reloads from page 1 through autoRefresh.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        // The row's uid goes into the bundle under "ID", and its type string picks the detail
        // screen: "1" designer, "4" user, "5" and "6" the other two detail screens. Any other type
        // value opens nothing.
        myGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", myGuanZhuAdapter.getData().get(position).getUid());
                if (myGuanZhuAdapter.getData().get(position).getType().equals("1")) {//设计师
                    Launcher.openActivity(MyGuanZhuActivity.this, DesignerDetailsActivity.class, bundle);
                } else if (myGuanZhuAdapter.getData().get(position).getType().equals("4")) {//普通用户
                    Launcher.openActivity(MyGuanZhuActivity.this, UserDetailsActivity.class, bundle);
                } else if (myGuanZhuAdapter.getData().get(position).getType().equals("5")) {//现状后附
                    Launcher.openActivity(MyGuanZhuActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (myGuanZhuAdapter.getData().get(position).getType().equals("6")) {//商品严选
                    Launcher.openActivity(MyGuanZhuActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                }

            }
        });

    }

    /**
     * 获取数据
     *
     * @param doAction 0=刷新，1==加载更多
     */
    private void getList(String doAction) {
        // The token is added only while a user is signed in; otherwise the request goes out
        // without it.
        RequestParams params = new RequestParams("https://shop.example/api/Member/myAttentionList");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("type", type);
        // Logs the built request URI under the tag "spms" before sending.
        CL.printJson("spms", params.getUri(), "");
        XHttp.post(params, MyGuanZhuResponse.class, new RequestCallBack<MyGuanZhuResponse>() {
            @Override
            public void onSuccess(MyGuanZhuResponse result) {
                // Status 1 means success. Any other status is handled like a network error: toast
                // the server's info text, show the error view and stop both indicators.
                if (result.status == 1) {
                    // The callback can arrive after the screen has begun closing, so views are
                    // touched only while it is not finishing.
                    if (!isFinishing()) {
                        if (doAction.equals("0")) {//刷新
                            smartRefreshLayout.finishRefresh(true);
                            List<MyGuanZhuResponse.DataBean> listBeans = result.getData();
                            // An empty first page clears old rows before setting the empty view,
                            // so a tab switch to an empty list does not leave the previous tab's
                            // rows showing.
                            if (RuleUtils.isEmptyList(listBeans)) {//暂无数据
                                myGuanZhuAdapter.replaceData(new ArrayList<>());
                                myGuanZhuAdapter.setEmptyView(notDataView);
                                return;
                            }
                            myGuanZhuAdapter.replaceData(listBeans);
                        } else if (doAction.equals("1")) {//加载更多
                            smartRefreshLayout.finishLoadMore(true);
                            List<MyGuanZhuResponse.DataBean> listBeans = result.getData();
                            // An empty further page just stops the spinner. page keeps its
                            // incremented value, so if page 3 comes back empty, the next load-more
                            // asks for page 4.
                            if (RuleUtils.isEmptyList(listBeans)) {
                                return;
                            }
                            myGuanZhuAdapter.addData(listBeans);
                        }
                    }
                } else {
                    // Only load-more rolls page back, because refresh has already pinned it to 1.
                    if (doAction.equals("1")) {
                        page--;
                    }
                    if (!isFinishing()) {
                        ToastUtil.showMessage(MyGuanZhuActivity.this, result.info);
                        // Both finishRefresh and finishLoadMore are called because this branch
                        // does not check which kind of request failed.
                        myGuanZhuAdapter.setEmptyView(errorView);
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // The same page rollback as for a non-success status, so a failed load-more can be
                // retried for the same page.
                if (doAction.equals("1")) {
                    page--;
                }
                if (!isFinishing()) {
                    myGuanZhuAdapter.setEmptyView(errorView);
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void initData() {
        // The first load goes through autoRefresh, which fires onRefresh and so runs getList("0")
        // with page 1.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Each tab click sets type, highlights the chosen tab's text and underline, dims the other,
     * then refreshes from page 1. Clicking the tab that is already selected still reloads.
     */
    @OnClick({R.id.ll_bgz, R.id.ll_gz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gz:
                type = "1";
                tv_gz.setTextColor(getResources().getColor(R.color.video_top_text));
                v_gz.setVisibility(View.VISIBLE);
                tv_bgz.setTextColor(getResources().getColor(R.color.sjs_detail_tab));
                v_bgz.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_bgz:
                type = "2";
                tv_gz.setTextColor(getResources().getColor(R.color.sjs_detail_tab));
                v_gz.setVisibility(View.INVISIBLE);
                tv_bgz.setTextColor(getResources().getColor(R.color.video_top_text));
                v_bgz.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        smartRefreshLayout.autoRefresh();
    }
}
