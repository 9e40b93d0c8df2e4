/*
 * Shows a pull-to-refresh list of items filtered by city, with an "all" tab, a tab for the city
 * saved in preferences, and an icon or text that opens a city picker. Every filter change goes
 * through setCity, which hands the city to the presenter and then starts an automatic refresh. The
 * refresh listener asks the presenter for data, and the presenter answers through refreshData,
 * loadMoreData or loadError. Tapping a row opens the details screen with that row's id, and image
 * loading is paused while the list scrolls.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.adapter.TopAdapter;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinYanXuanBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanContract;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.presenter.ShangPinYanXuanPresenter;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the contract; mTopBar and mContext are not declared here, so they come
 * from BaseActivity.
 */
public class ShangPinYanXuanActivity extends BaseActivity<ShangPinYanXuanPresenter> implements ShangPinYanXuanContract.View{

    private String TAG=ShangPinYanXuanActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_recycleview)
    RecyclerView top_recycleview;
    @BindView(R.id.qita_tv)
    TextView qita_tv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.v_all)
    View v_all;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.v_city)
    View v_city;

    @BindView(R.id.iv_other_city)
    ImageView iv_other_city;

    Adapter adapter;
    private String is_attention;
    TopAdapter topAdapter = new TopAdapter();

    /**
     * Inflated once in initView and handed to the adapter as its empty view whenever a refresh
     * returns no rows.
     */
    View noDataView;

    @Override
    protected ShangPinYanXuanPresenter createPresenter() {
        return new ShangPinYanXuanPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_shangpinyanxuan;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the view sjs_top_ll below the status bar and asks for dark status-bar text and dark
        // navigation icons on a white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.sjs_top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // Hides the base screen's own top bar because this layout brings its own toolbar, which is
        // installed as the action bar just above.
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
                // Load-more and refresh both report back through loadMoreData, refreshData or
                // loadError, and each of those closes the matching spinner.
                presenter.loadMoreData(1);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        adapter = new Adapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide is paused during drag and fling and resumed at rest, so images for rows
                // that fly past are not fetched. The isFinishing check keeps Glide from being
                // called for an activity that is closing.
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

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's data list directly, and the row's id is
                // passed to the details screen under the key "ID".
                ShangPinYanXuanBean.DataBean listBean = adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putInt("ID",listBean.getId());
                Launcher.openActivity(ShangPinYanXuanActivity.this, ShangPinYanXuanDetailsActivity.class,bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Child-view clicks only run a login check: a signed-out user gets a toast and is
                // sent to the login screen.
                if (UserHelper.getUser()==null){
                    ToastUtil.showMessage(ShangPinYanXuanActivity.this, R.string.nologin);
                    Launcher.openActivity(ShangPinYanXuanActivity.this, LoginActivity.class);
                    return;
                }
            }
        });

        qita_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this text and iv_other_city open the picker with request code 8, which is
                // the code onActivityResult accepts.
                Intent intent = new Intent(getContext(), ShowAllCityActivity.class);
                startActivityForResult(intent, 8);
            }
        });

        // The parent is passed only so layout params are computed; attachToRoot is false, so the
        // adapter can attach the view later as its empty view.
        noDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(),false);

        iv_other_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShangPinYanXuanActivity.this, ShowAllCityActivity.class);
                startActivityForResult(intent,8);
            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the "all" tab, dims the city tab and resets the filter icon to its
                // unselected image, so only one filter looks active at a time.
                tv_all.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_all.setVisibility(View.VISIBLE);

                tv_city.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_city.setVisibility(View.INVISIBLE);

                iv_other_city.setBackgroundResource(R.mipmap.zhuangxiouriji_icon_sx);

                //请求网络数据
                setCity("all");
            }
        });
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_all.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_all.setVisibility(View.INVISIBLE);

                tv_city.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_city.setVisibility(View.VISIBLE);

                iv_other_city.setBackgroundResource(R.mipmap.zhuangxiouriji_icon_sx);

                //请求网络数据
                setCity(PreferenceHelper.getString("city",""));
            }
        });

    }

    /**
     * The order matters: the presenter must hold the new city before autoRefresh fires the
     * onRefresh listener, which calls presenter.refreshData, so the fetch uses the new filter.
     */
    private void setCity(String city){
        presenter.setCity(city);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Opens on the "all" filter, and the automatic refresh inside setCity loads the first page.
     */
    @Override
    public void initData() {

        //请求网络数据
        setCity("all");

    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Beyond the null check, no event is handled here.
        if (event == null) return;

    }

    /**
     * The loading, empty and error callbacks do nothing; list state is driven only by refreshData,
     * loadMoreData and loadError.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }


    @Override
    public void refreshData(List<ShangPinYanXuanBean.DataBean>list) {
        // The refresh spinner is closed before the result is checked. An empty or missing list
        // clears the rows by replacing them with a new empty list and shows noDataView; otherwise
        // the new rows replace the old ones.
        smartRefreshLayout.finishRefresh(true);
        List<ShangPinYanXuanBean.DataBean> listBeans = list;
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.replaceData(new ArrayList<ShangPinYanXuanBean.DataBean>());
            adapter.setEmptyView(noDataView);
        } else {
            adapter.replaceData(listBeans);
        }
    }

    @Override
    public void loadMoreData(List<ShangPinYanXuanBean.DataBean>list) {
        List<ShangPinYanXuanBean.DataBean> listBeans = list;
        // The spinner is closed first, so an empty page simply adds nothing and leaves the current
        // rows in place.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(listBeans)) return;
        adapter.addData(listBeans);
    }

    @Override
    public void loadError(String e) {
        // Both spinners are closed because the error may come from either a refresh or a load-more
        // request.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        showMessage(e);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG,"城市选择返回了requestCode:"+requestCode+",resultCode:"+resultCode);
        // Only a successful return for request code 8 that carries data is handled. An empty city
        // leaves the current filter unchanged. The ID extra is read only for logging.
        if (requestCode==8&&resultCode==RESULT_OK){
            if (data!=null){
                String city = data.getStringExtra("CITY");
                int ID = data.getIntExtra("ID", 0);
                CL.e(TAG,"城市选择返回了city:"+city+",ID:"+ID);
                if (TextUtils.isEmpty(city)) return;

                // Both tabs are dimmed and the filter icon switches to its selected image, marking
                // the picked city as the active filter before the list reloads.
                tv_all.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_all.setVisibility(View.INVISIBLE);

                tv_city.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_city.setVisibility(View.INVISIBLE);
                iv_other_city.setBackgroundResource(R.mipmap.icon_sx_selected);

                setCity(city);
            }
        }
    }

    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }

}
