/*
 * Shows a paged, pull-to-refresh list of decoration diary entries, with the query and tap
 * behaviour chosen by the TITLE extra. initVariable reads TITLE and ID, initView wires the
 * toolbar, adapter and refresh listeners, and initData's autoRefresh starts the first
 * getData(true). getData builds the request from the title and the page counter, then replaces or
 * appends adapter data; stopLoading rolls the counter back after a failed load-more. A title
 * containing "选择" turns a row tap into a result returned to the caller; otherwise the tap opens
 * the detail screen.
 */
package com.example.administrator.myapplication.ui.me.my.wodezhuangxiuriji;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ZhuangXiuRiJiResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.example.administrator.myapplication.user.UserHelper;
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

public class MyZhuangXiuRiJiActivity extends BaseActivity{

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
    private String TAG = MyZhuangXiuRiJiActivity.class.getSimpleName();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all loading is done directly in getData.
        return null;
    }
    Adapter myAdapter;
    /**
     * One-based page counter shared by refresh and load-more; each request asks for pageSize rows.
     */
    private int page = 1;
    private int pageSize = 20;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true,0.2f).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, title stays "" and ID stays 0, so no query branch matches and a row tap
        // opens details.
        if (bundle != null) {
            title = bundle.getString("TITLE");
            ID = bundle.getInt("ID");
        }
    }

    private int ID;
    String title = "";
    @Override
    public void initView() {


        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The base class's top bar is hidden so only this toolbar is shown as the action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//设置返回监听
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleview.setLayoutManager(manager);
        myAdapter = new Adapter( );
        recycleview.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection mode returns the tapped diary's ID with RESULT_OK and closes the
                // screen instead of opening details.
                if (title.contains("选择")) {//为选择状态 选择完成后 返回
                    Intent intent = new Intent();
                    intent.putExtra("ID", myAdapter.getData().get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("ID", myAdapter.getData().get(position).getId());
                Launcher.openActivity(MyZhuangXiuRiJiActivity.this, ZhuangXiuRiJiDetailsActivity.class, bundle);
            }
        });

        // Inflating against the list's parent with attachToRoot false gives the view matching
        // layout params without adding it anywhere; it is used later as the empty view.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches edit mode and the bottom bar together, then rebinds every row so they
                // can pick up the new mode.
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




        // Both gestures go through getData; the boolean picks between resetting and advancing the
        // page.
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

    View nodataView;

    private void getData(final boolean isRefresh) {
        // Example: after two successful loads page is 3; load-more asks for 4, while
        // pull-to-refresh resets to 1.
        if (isRefresh)
            page = 1;
        else
            page++;
        RequestParams params = new RequestParams("https://sp.api.example/api/Decorationdiary/index");
        // Checked in this order, so a title containing both "收藏" and "我的" sends type=collect and
        // no uid.
        if (title.contains("收藏"))
            params.addParameter("type", "collect");//如果传 type = collect，这个是查询收藏列表需要用到
        else if(title.contains("他的"))
            params.addParameter("uid", ID);//如果是 我的作品 查看uid是我自己的uid 如果是 他的主页uid是要查看的 用户的id
        else if (title.contains("我的"))
            params.addParameter("uid", UserHelper.getUser().userID);//如果是 我的作品 查看uid是我自己的uid 如果是 他的主页uid是要查看的 用户的id
        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);
        // The token is added only when a user is logged in; otherwise the request goes without it.
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);

        CL.e(TAG, "获取他的装修日记:" + params.toString());
        XHttp.get(params, ZhuangXiuRiJiResponse.class, new RequestCallBack<ZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuRiJiResponse t) {
                // Only status 1 counts as success; any other status is treated like a network
                // error.
                if (t.status == 1) {
                    if (isRefresh) {
                        // An empty first page still replaces the data, clearing old rows, before
                        // the empty view is shown.
                        if (RuleUtils.isEmptyList(t.getData().getList())) {//为空
                            myAdapter.replaceData(t.getData().getList());
                            myAdapter.setEmptyView(nodataView);
                            CL.e(TAG, "设置空布局");
                        } else {
                            myAdapter.replaceData(t.getData().getList());
                        }
                        smartRefreshLayout.finishRefresh();
                    } else {
                        // An empty later page appends nothing, but page stays advanced, so the
                        // next load-more asks for the page after it.
                        if (!RuleUtils.isEmptyList(t.getData().getList())) {
                            myAdapter.addData(t.getData().getList());
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    stopLoading(isRefresh);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                stopLoading(isRefresh);
            }

            @Override
            public void onFinish() {

            }
        }, "https://sp.api.example/api/Decorationdiary/index");

    }


    /**
     * Ends the running refresh or load more after a failed request, keeping the page unloaded.
     */
    private void stopLoading(boolean isRefresh) {
        // Example: page 3, load-more moves it to 4 and fails, so it goes back to 3 and the next
        // attempt asks for 4 again; refresh needs no rollback because it always restarts at 1.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initData() {
        // Triggers onRefresh, which makes the first request with page 1.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Static, so the value is shared by every instance of this activity and is not reset when a
     * new one is created.
     */
    public static boolean isEdit = false;

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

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
}
