/*
 * Shows one titled set of items in a paged two-column staggered grid, with the title taken from
 * the TITLE extra, and lets the user toggle a collect state for that set. initVariable reads the
 * title and closes the screen if the title is missing. initView wires the toolbar, grid,
 * pull-to-refresh and click handlers, and initData triggers the first refresh. Each refresh or
 * load-more posts the title with its surrounding '#' stripped, together with page and pagesize,
 * and a refresh also reloads the collect count and icon. Tapping an item opens PageActivity with
 * the whole loaded list and the tapped position.
 */
package com.talrovel.beautyhouse.ui.main.zhengtaozuopin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.StaggeredDividerItemDecoration;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.main.zhengtaozuopin.bean.ZhengTaoZuoPinResponse;
import com.talrovel.beautyhouse.ui.shipin.adapter.Adapter;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import milarel.ui.PageActivity;

public class ZhengTaoZuoPinActivity extends BaseActivity {

    private String TAG = ZhengTaoZuoPinActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucang_ll;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;

    Adapter adapter;
    private View notDataView;

    /**
     * Empty until initVariable reads the TITLE extra. The collect click handler ignores taps while
     * it is empty.
     */
    String title = "";
    /**
     * Holds "0" or "1" as sent by the server. It is null until the first refresh succeeds, so
     * until then the collect button does nothing.
     */
    String is_collect;
    /**
     * The count shown beside the icon. A refresh sets it from the server, and after each
     * successful toggle it moves by one locally without refetching.
     */
    int collectShu;
    /**
     * The page to request next. onLoadMore increments it before loading, onRefresh resets it to 1,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    private int pagesize = 20;
    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter because this screen sends its own requests in loadData.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhengtaozuopin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)                        // 修改状态栏字体为深色
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            title = getIntent().getExtras().getString("TITLE");
            title_tv.setText(""+title);
            // A null or empty title closes the screen, since every request and every toggle is
            // keyed on it.
            if(TextUtils.isEmpty(title)){
                ToastUtil.showMessage(this,"名称不能为空");
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Hides the inherited top bar in favour of the toolbar set as the action bar above.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances first so that loadData sends the next page. onError steps it back if
                // the request fails.
                page = page + 1;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts from page 1 and passes true, so loadData replaces the grid
                // contents and rereads the collect state.
                page = 1;
                loadData(true);
            }
        });
        adapter = new Adapter();
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(mContext, 4);
        recycleview.addItemDecoration(decoration);
        // With no item animator, replaced or appended items show up without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);
        // Inflated against the grid's parent without being attached. It becomes the adapter's
        // empty view only when a refresh returns no items.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole loaded list goes along with the tapped position, so PageActivity
                // receives every item loaded so far and not just the one tapped.
                bundle.putSerializable("DATA", (Serializable) adapter.getData());
                bundle.putSerializable("POSTION", position);
                bundle.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_ZUOPINJI);
                Launcher.openActivity(ZhengTaoZuoPinActivity.this, PageActivity.class, bundle);
            }
        });

        shoucang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before the first successful refresh, or made while the title
                // is empty.
                if(is_collect == null){
                    return;
                }
                if(title.equals("")){
                    return;
                }

                    // When is_collect is "0" this sends a collect request, and any other value
                    // sends an un-collect. The local state, count and icon change only in
                    // jiaohuOK, so a failed call leaves them as they were.
                    if(is_collect.equals("0")){
                        ShouCangHelper.shoucang(ZhengTaoZuoPinActivity.this, 9, 0, "" + getStr(title), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                showMsg(toastStr);
                                is_collect = "1";
                                collectShu = collectShu +1;
                                shoucangIv.setBackgroundResource(R.mipmap.ic_zhengtao_shoucang);
                                shoucangshuTv.setText(""+collectShu);
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                showMsg(faildStr);
                            }
                        });
                    }else {
                        ShouCangHelper.quxiaoShouCang(ZhengTaoZuoPinActivity.this, 9, 0, "" + getStr(title), new JiaoHuResultCallBack() {
                            @Override
                            public void jiaohuOK(String toastStr) {
                                showMsg(toastStr);
                                is_collect = "0";
                                collectShu = collectShu -1;
                                shoucangIv.setBackgroundResource(R.mipmap.ic_zhengtao_weishoucang);
                                shoucangshuTv.setText(""+collectShu);
                            }

                            @Override
                            public void jiaohuFaild(String faildStr) {
                                showMsg(faildStr);
                            }
                        });
                    }


            }
        });
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(this, s);
    }

    /**
     * Posts one page of the set and routes the result by isRefresh. A refresh replaces the adapter
     * data, or shows the empty view, and reloads the collect count and state, while a load-more
     * appends. Results are dropped once the activity is finishing, and a status other than 1
     * changes nothing on screen.
     */
    private void loadData(boolean isRefresh) {
        RequestParams params = new RequestParams("https://api.decor.example/api/video/TopicSet");
        params.addBodyParameter("topic_name", getStr(title));
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("pagesize", "" + pagesize);
        // logged before the token is added so it never reaches the log
        CL.e(TAG, "获取整套作品:" + params.toString());
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(params, ZhengTaoZuoPinResponse.class, new RequestCallBack<ZhengTaoZuoPinResponse>() {
            @Override
            public void onSuccess(ZhengTaoZuoPinResponse result) {
                if (!isFinishing()) {
                    if (result.status == 1) {
                        List<Data> list = result.getData().getList();
                        if (isRefresh) {
                            collectShu = result.getData().getCollect_num();
                            shoucangshuTv.setText(""+collectShu);
                            is_collect = result.getData().getIs_collect();
                            // Any value other than "1" shows the not-collected icon.
                            if(is_collect.equals("1")){
                                shoucangIv.setBackgroundResource(R.mipmap.ic_zhengtao_shoucang);
                            }else {
                                shoucangIv.setBackgroundResource(R.mipmap.ic_zhengtao_weishoucang);
                            }
                            if (RuleUtils.isEmptyList(list)) {
                                // The data is cleared before the empty view is set, so items from
                                // an earlier refresh do not stay on screen.
                                adapter.replaceData(new ArrayList<Data>());
                                adapter.setEmptyView(notDataView);
                            } else {
                                adapter.replaceData(list);
                            }
                        } else {
                            // A load-more appends even an empty page, which leaves the grid
                            // unchanged.
                            adapter.addData(list);
                        }
                    }
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Only a failed load-more is rolled back. For example, if page 3 fails the counter
                // returns to 2, so the next pull asks for page 3 again, while a refresh stays at
                // 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                ToastUtil.showMessage(ZhengTaoZuoPinActivity.this, "" + errorInfo);
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    // Stops the indicator that matches the kind of load this request came from.
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }

            }
        });
    }

    // strips one leading and one trailing '#' from a topic name
    private String getStr(String str) {
        String start = "#";
        String end = "#";
        // For example, "#abc#" becomes "abc". A lone "#" becomes empty after the first strip, so
        // the second check finds nothing to remove.
        if (str.startsWith(start)) {
            str = str.substring(1);
        }
        if (str.endsWith(end)) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public void initData() {
        // initVariable has closed a set opened without a title: nothing is loaded for it.
        if (isFinishing()) {
            return;
        }
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }
}
