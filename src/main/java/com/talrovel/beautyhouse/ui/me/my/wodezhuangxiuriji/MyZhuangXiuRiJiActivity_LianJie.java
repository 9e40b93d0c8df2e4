/*
 * Lists decoration diaries in a paged, refreshable list. When the title passed in contains "选择",
 * it lets the user pick one diary and return its id to the caller. initVariable reads the title,
 * an ID and a preselected diary_id from the launching extras, and initView wires the toolbar,
 * adapter, tap handling and refresh layout. initData starts an automatic refresh that calls
 * getData(true), which builds the request from the title and current page; its callback fills or
 * extends the adapter, and stopLoading rolls back the page on failure. The confirm button sends
 * the checked item back through setResult.
 */
package com.talrovel.beautyhouse.ui.me.my.wodezhuangxiuriji;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.adapter.AdapterLianJie;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ZhuangXiuRiJiResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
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

import java.util.List;

import org.xutils.http.RequestParams;

public class MyZhuangXiuRiJiActivity_LianJie extends BaseActivity {
    private String TAG = MyZhuangXiuRiJiActivity_LianJie.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * Current page, starting at 1. getData resets it on refresh and increments it before each load
     * more, and stopLoading decrements it again if that load fails.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Owner id sent as the "uid" parameter when the title contains "他的". It is read from the "ID"
     * extra and stays 0 when no extras are passed.
     */
    private int ID;
    /**
     * Id of a diary to show as already checked after a refresh; it is ignored when empty or "0".
     */
    private String diary_id;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_rijilianjie;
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

    /**
     * Title from the "TITLE" extra. Besides labelling the toolbar, it chooses the request filter
     * in getData and decides whether a tap selects an item or opens its details.
     */
    String title = "";

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("TITLE");
            ID = bundle.getInt("ID");
            diary_id = bundle.getString("diary_id");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        // The base class top bar is hidden so only this layout's toolbar shows as the action bar.
        mTopBar.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleview.setLayoutManager(linearLayoutManager);

        myAdapter = new AdapterLianJie(MyZhuangXiuRiJiActivity_LianJie.this);
        recycleview.setAdapter(myAdapter);

        // Pauses Glide image requests while the list is dragging or settling, and resumes them
        // once it is idle, skipping both once the activity is finishing.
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

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode a tap works as a single-choice toggle: items with the tapped
                // id flip their check state and every other item is unchecked, so all checked
                // items share one id. Outside selection mode the tap opens the details screen with
                // the item's id.
                if (title.contains("选择")) {
                    ListBean listBean = myAdapter.getData().get(position);
                    for (ListBean _listBean : myAdapter.getData()) {
                        if (_listBean.getId() == listBean.getId()) {
                            if (_listBean.isCheck()) {
                                _listBean.setCheck(false);
                            } else {
                                _listBean.setCheck(true);
                            }
                        } else {
                            _listBean.setCheck(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", myAdapter.getData().get(position).getId());
                    Launcher.openActivity(MyZhuangXiuRiJiActivity_LianJie.this, ZhuangXiuRiJiDetailsActivity.class, bundle);
                }
            }
        });

        // Empty-state view, inflated against the list's parent for layout params but not attached;
        // getData sets it as the adapter's empty view when a refresh returns no items.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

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

    /**
     * Loads one page of diaries. Refresh resets page to 1, while load more advances it first, e.g.
     * from 1 to 2, so the request asks for page 2 with 20 items.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        RequestParams params = new RequestParams("https://app-server.example/api/Decorationdiary/index");

        // The title checks run in order, so a title containing both "收藏" and "我的" only sends
        // type=collect. "我的" and "选择" send the logged-in user's id, and no uid at all when no user
        // is logged in.
        if(title.contains("收藏")){
            params.addParameter("type","collect");
        }else if(title.contains("他的")){
            params.addParameter("uid",ID);
        }else if(title.contains("我的") || title.contains("选择")){
           if(UserHelper.getUser()!=null){
               params.addParameter("uid",UserHelper.getUser().userID);
           }
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);

        CL.e(TAG, "获取他的装修日记:" + params.toString());

        // The token is added after the log line, so it does not appear in the logged parameters.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }

        XHttp.get(params, ZhuangXiuRiJiResponse.class, new RequestCallBack<ZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuRiJiResponse result) {
                // A status other than 1 is handled like a failure: the loading indicator stops
                // and, for load more, the page counter is rolled back.
                if (result.status == 1) {
                    if (!isFinishing()) {
                        // A refresh replaces all items, and an empty result also shows the empty
                        // view. Before a non-empty result is shown, items whose id equals diary_id
                        // are marked checked, so the caller's earlier choice appears selected.
                        if (isRefresh) {
                            if (RuleUtils.isEmptyList(result.getData().getList())) {
                                myAdapter.replaceData(result.getData().getList());
                                myAdapter.setEmptyView(nodataView);
                                CL.e(TAG, "设置空布局");
                            } else {
                                List<ListBean> list = result.getData().getList();
                                if (!TextUtils.isEmpty(diary_id) && !"0".equals(diary_id)) {
                                    for (ListBean listBean : list) {
                                        if (listBean.getId() == Integer.parseInt(diary_id)) {
                                            listBean.setCheck(true);
                                        }
                                    }
                                }
                                myAdapter.replaceData(list);
                            }
                            smartRefreshLayout.finishRefresh();
                        } else {
                            // Load more only appends non-empty pages, but always ends the
                            // load-more animation.
                            if (!RuleUtils.isEmptyList(result.getData().getList())) {
                                myAdapter.addData(result.getData().getList());
                            }
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    stopLoading(isRefresh);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String msg) {
                // On a request error the loading stops, the page is rolled back for load more, and
                // the message is shown as a toast.
                stopLoading(isRefresh);
                ToastUtil.showMessage(mContext, msg);
            }
        }, "https://app-server.example/api/Decorationdiary/index");
    }

    /**
     * Ends the running refresh or load more after a failed request, keeping the page unloaded.
     */
    private void stopLoading(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            // Undoes the increment made in getData so the next load more asks for the same page
            // again.
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    AdapterLianJie myAdapter;
    View nodataView;

    @Override
    public void initData() {
        // autoRefresh starts the refresh animation and fires onRefresh, which loads the first
        // page.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    /**
     * Puts the id of each checked item into a result with RESULT_OK and finishes. If nothing is
     * checked, the tap does nothing.
     */
    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        for (ListBean _li : myAdapter.getData()) {
            if (_li.isCheck()) {
                Intent intent = new Intent();
                intent.putExtra("ID", _li.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
