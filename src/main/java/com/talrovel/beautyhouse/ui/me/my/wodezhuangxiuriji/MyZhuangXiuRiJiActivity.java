/*
 * Lists decoration diaries in a pull-to-refresh RecyclerView, paging through one server endpoint.
 * The title from the launching intent picks both the query (favourites, another user's diaries by
 * ID, or the current user's) and what a row tap does: return the diary id as the result or open
 * its details. initVariable reads the extras, initView wires the toolbar, list, scroll-based Glide
 * pausing, edit toggle and refresh listeners, and initData starts an automatic refresh that runs
 * getData(true). getData keeps page in step with what has loaded, and stopLoading undoes a failed
 * load-more's step.
 */
package com.talrovel.beautyhouse.ui.me.my.wodezhuangxiuriji;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.adapter.Adapter;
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

import org.xutils.http.RequestParams;

public class MyZhuangXiuRiJiActivity extends BaseActivity {
    private String TAG = MyZhuangXiuRiJiActivity.class.getSimpleName();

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
     * Built with this activity; it holds the diary rows that refreshes replace and load-mores
     * extend.
     */
    Adapter myAdapter;

    View nodataView;


    /**
     * Pages count from 1 and pageSize goes out as the "pagesize" parameter.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * 是否是编辑状态 true 是 flase否
     * */
    public static boolean isEdit = false;

    String title = "";
    /**
     * Whose diaries to show when the title holds "他的"; it stays 0 if the extras lack it.
     */
    private int ID;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }
    @Override
    public void initVariable() {
        // Being static, the flag outlives earlier instances of this screen, so each new one is
        // forced back out of edit mode.
        isEdit = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            title = bundle.getString("TITLE");
            ID = bundle.getInt("ID");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden so the bound toolbar alone acts as the action
        // bar.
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
        myAdapter = new Adapter(this);
        recycleview.setAdapter(myAdapter);


        //RecyclerView滑动时暂停glide加载图片，停止滑动时恢复
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests are paused while the list moves and resumed once it is
                // idle; none of this is done once the activity is finishing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()){
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }

                } else {
                    if (!isFinishing()){
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }

                }
            }

        });
        myAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener(){

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A title holding "选择" means the screen was opened for picking, so the
                        // tapped diary's id goes back to the caller as RESULT_OK instead of
                        // opening its details.
                        if (title.contains("选择")){
                            Intent intent = new Intent();
                            intent.putExtra("ID",myAdapter.getData().get(position).getId());
                            setResult(RESULT_OK,intent);
                            finish();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", myAdapter.getData().get(position).getId());
                        Launcher.openActivity(MyZhuangXiuRiJiActivity.this, ZhuangXiuRiJiDetailsActivity.class, bundle);
                    }
                }
        );
        // Inflated against the list's parent for layout params but left unattached, so it can
        // later be handed to the adapter as its empty view.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the static flag, the label and the bottom edit bar together, then
                // rebinds every row so they can redraw for the new mode.
                if (isEdit){
                    toolbarRightTv.setText("编辑");
                    isEdit = false;
                    bianjiLl.setVisibility(View.GONE);
                    myAdapter.notifyDataSetChanged();
                }else {
                    toolbarRightTv.setText("完成");
                    isEdit = true;
                    bianjiLl.setVisibility(View.VISIBLE);
                    myAdapter.notifyDataSetChanged();
                }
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
        // Starts the refresh animation, which fires onRefresh and so the first getData(true).
        smartRefreshLayout.autoRefresh();
    }

    private void getData(final boolean isRefresh){
        // Refresh restarts at page 1, and load-more steps forward first, e.g. 1 to 2; if that
        // request fails, stopLoading takes it back to 1.
        if (isRefresh){
            page = 1;
        }else {
            page++;
        }
        RequestParams params = new RequestParams("https://decor.example/api/Decorationdiary/index");
        // Title checks run in this order, so a title holding both "收藏" and "我的" asks for collected
        // diaries; a "我的" title with nobody logged in sends no uid.
        if (title.contains("收藏")){
            params.addParameter("type","collect");
        }else if (title.contains("他的")){
            params.addParameter("uid",ID);
        }else if (title.contains("我的")){
            if (UserHelper.getUser()!=null){
                params.addParameter("uid",UserHelper.getUser().userID);
            }
        }
        params.addParameter("page",page);
        params.addParameter("pagesize",pageSize);
        // The token is added only for a logged-in user, so anonymous requests go out without it.
        if (UserHelper.getUser()!=null) {
            params.addParameter("token",UserHelper.getUser().token);
        }
        CL.e(TAG,"获取他的装修日记:"+params.getUri());
        XHttp.get(params, ZhuangXiuRiJiResponse.class, new RequestCallBack<ZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuRiJiResponse result) {
                // Only status 1 counts as data; any other status ends the running refresh or
                // load-more like an error does.
                if (result.status == 1) {
                    // A finishing screen drops the result, and its refresh or load-more indicator
                    // is left as it is.
                    if (isFinishing()) {
                        return;
                    }
                    if (isRefresh){
                        // A refresh always replaces the list, and when RuleUtils.isEmptyList
                        // reports the new list empty the no-data view is also set as the empty
                        // view.
                        if (RuleUtils.isEmptyList(result.getData().getList())){
                            myAdapter.replaceData(result.getData().getList());
                            myAdapter.setEmptyView(nodataView);
                            CL.e(TAG,"设置空布局");
                        }else {
                            myAdapter.replaceData(result.getData().getList());
                        }

                        smartRefreshLayout.finishRefresh();

                    }else {

                        // Load-more appends only a non-empty page, and the page counter stays
                        // where it stepped to.
                        if (!RuleUtils.isEmptyList(result.getData().getList())){
                            myAdapter.addData(result.getData().getList());
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    stopLoading(isRefresh);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                stopLoading(isRefresh);
            }

            @Override
            public void onFinish() {

            }
        },"https://decor.example/api/Decorationdiary/index");
    }

    /**
     * Ends the running refresh or load more after a failed request, keeping the page unloaded.
     */
    private void stopLoading(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    /**
     * Butter Knife handler: the right toolbar text also shows the edit bar here, and a delete tap
     * does nothing.
     */
    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                bianjiLl.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_tv:

                break;
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

}
