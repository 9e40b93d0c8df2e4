/*
 * Shows a two-column, pull-to-refresh list of video items that the user ticks, then returns the
 * ticked ids to the caller. Refresh and load-more gestures call the presenter, which answers
 * through refreshData, loadMoreData or loadError; those fill the adapter or show an empty or error
 * view. Tick state lives on each Data item in the adapter's list, so getSeleVideo reads it from
 * there when the confirm button is tapped. A search stores the query in the presenter and restarts
 * the refresh, so the first page reloads with it.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.ZhuangXiuRiJiVideoAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.contract.ZhuangXiuRiJiVideoContract;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.presenter.ZhuangXiuRiJiVideoPresenter;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuRiJiVideoActivity extends BaseActivity<ZhuangXiuRiJiVideoPresenter>implements ZhuangXiuRiJiVideoContract.View {

    private int from;

    public static int REQUEST_CODE_NGYQ=20;
    public static int REQUEST_CODE_MGYQ=21;
    public static int REQUEST_CODE_SDSG=22;
    public static int REQUEST_CODE_YQSG=23;
    public static int REQUEST_CODE_QTSG=24;

    private String TAG=ZhuangXiuRiJiVideoActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    ZhuangXiuRiJiVideoAdapter myAdapter;

    @Override
    protected ZhuangXiuRiJiVideoPresenter createPresenter() {
        return new ZhuangXiuRiJiVideoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_riji_pinglun_jingyan_shipin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and asks for dark status and navigation icons; the
        // 0.2f alpha darkens the bars on devices that cannot draw dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        // Falls back to 0 when the launching intent carries no "from" extra.
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void initView() {
        toolbar.setTitle("选择经验视频");
        // setSupportActionBar must come before getSupportActionBar below, which would otherwise
        // return null; the inherited mTopBar is hidden so only this toolbar shows.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-down restarts from the first page and pull-up asks for the next one; each gesture's
        // animation ends only when refreshData, loadMoreData or loadError calls the matching
        // finish method.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });
        myAdapter = new ZhuangXiuRiJiVideoAdapter();
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, the per-row notifyItemChanged used for ticking redraws in place
        // instead of running a change cross-fade.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(myAdapter);
        // Pauses Glide image requests while the list moves and resumes them once it settles,
        // skipping both once the activity is finishing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止
                    if (isFinishing()) return;
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    if (isFinishing()) return;
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Tapping a row's cb_xz flips only that row's isCheck flag, so several rows can be ticked
        // at once; e.g. tapping an unchecked position 3 checks it and leaves every other row
        // unchanged.
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cb_xz:
                    for (int i=0;i<myAdapter.getData().size();i++){
                        if (i==position) {
                            if (myAdapter.getData().get(i).isCheck()) {
                                myAdapter.getData().get(i).setCheck(false);
                            }else {
                                myAdapter.getData().get(i).setCheck(true);
                            }
                        }
                    }
                    // The payload lets a payload-aware adapter update the row partially; either
                    // way only this position is rebound.
                    myAdapter.notifyItemChanged(position,"1");
                    break;
            }
        });
        // Both placeholder views are inflated once here and reused, so refreshData and loadError
        // depend on initView having run; tapping either one retries with a fresh refresh.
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
        // The keyboard's search action hides the keyboard, stores the query and triggers
        // autoRefresh, whose onRefresh reloads page one; returning true consumes the action, and
        // other actions fall through.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 取消关键盘
                    hideKeyBoard(ZhuangXiuRiJiVideoActivity.this);
                    presenter.setSearch(et_search.getText().toString());
                    smartRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Uses the decor view's window token, so no particular focused view is needed.
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void initData() {
        // Animating the refresh header fires onRefresh, which makes the first
        // presenter.refreshData request.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onError(Object tag, String errorMsg) {


    }

    @Override
    public void onEmpty(Object tag) {

    }

    private View notDataView;
    private View errorView;

    @Override
    public void refreshData(List<Data> list) {
        // When RuleUtils.isEmptyList reports no rows, the list is cleared and notDataView shown;
        // otherwise the page replaces all rows along with their tick state.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
            myAdapter.replaceData(list);
            myAdapter.setEmptyView(notDataView);
        } else {
            myAdapter.replaceData(list);
        }
    }

    @Override
    public void loadMoreData(List<Data> list) {
        // An empty page adds an empty list, leaving the rows unchanged.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        myAdapter.addData(list);
    }

    @Override
    public void loadError(String s) {
        // errorView becomes the adapter's empty view, which the adapter displays only while it has
        // no rows; both gestures are ended because either may have sent the failed request.
        ToastUtil.showMessage(this, s);
        myAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_qd_video)
    TextView tv_qd_video;
    /**
     * iv_search reveals the search bar in place of the icon and title; tv_qd_video returns the
     * ticked ids, or shows a prompt and stays open when none are ticked.
     */
    @OnClick({R.id.iv_search,R.id.tv_qd_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.iv_search:
                search_rl.setVisibility(View.VISIBLE);
                iv_search.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                break;
            //确定
            case R.id.tv_qd_video:
                String ids=getSeleVideo();
                if (!ids.equals("")){
                    Intent mIntent = new Intent();
                    // The caller receives one comma-joined string under "ids" with RESULT_OK.
                    mIntent.putExtra("ids", ""+ids);
                    setResult(Activity.RESULT_OK, mIntent);
                    finish();
                }else {
                    showMsg("请选择视频");
                }
                break;
        }
    }
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Joins the ids of checked items in list order and drops the trailing comma; e.g. checked ids
     * 5 and 9 build "5,9," and return "5,9", while no checked item returns an empty string, which
     * onViewClicked treats as no selection.
     */
    private String getSeleVideo(){
        StringBuffer sb=new StringBuffer();
        for (Data data:myAdapter.getData()){
            if (data.isCheck()){
                sb.append(data.getId()+",");
            }
        }
        if (sb.length() == 0) {
            return "";
        }
        return sb.substring(0, sb.length() - 1);
    }

}
