/*
 * Shows a pull-to-refresh list of group-buy entries filtered by city, driving a TuanGouPresenter
 * and receiving its replies through the view callbacks. Three controls pick the city: the all tab,
 * the current-city tab that reads the saved "city" preference, and a city picker opened for a
 * result. Each route ends in setCity, which hands the city to the presenter and starts an
 * automatic refresh. Refresh replies replace the list, load-more replies append to it, and
 * failures show a toast and an error view. Tapping an item opens its details, and tapping a child
 * view opens a sign-up form, both passing the item's ID.
 */
package com.talrovel.beautyhouse.ui.main.tuangou;

import android.app.Activity;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.tuangou.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.tuangou.bean.TuanGouResponse;
import com.talrovel.beautyhouse.ui.main.tuangou.contract.TuanGouContract;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TuanGouActivity extends BaseActivity<TuanGouPresenter> implements TuanGouContract.View {
    private String TAG=TuanGouActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Not bound by ButterKnife; created in initView before it is attached to the list.
     */
    Adapter adapter;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.v_all)
    View v_all;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.v_city)
    View v_city;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.iv_other_city)
    ImageView iv_other_city;

    /**
     * Empty-state views inflated in initView against the list's parent, so they get its layout
     * params without being attached; tapping either one starts a new refresh.
     */
    private View notDataView;
    private View errorView;


    @Override
    public int getLayoutResId() {
        return R.layout.ac_tuangou;
    }

    @Override
    protected TuanGouPresenter createPresenter() {
        return new TuanGouPresenter();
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
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class's mTopBar so that only this layout's toolbar shows.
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
                // The gesture indicator for both load-more and refresh is finished only when the
                // presenter answers through loadMoreData, refreshData or loadError.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        adapter=new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads pause during any drag or fling and resume once the list is idle; the
                // isFinishing checks keep Glide from being called for an activity that is closing.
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
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Reads the item through the adapter field rather than the _adapter argument; both
                // are the instance set on the list, so position indexes the same data.
                bundle.putInt("ID",adapter.getData().get(position).getId());
                Launcher.openActivity(TuanGouActivity.this,TuanGouDetailsActivity.class,bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter _adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("ID",adapter.getData().get(position).getId());
                // The form screen receives this fixed title along with the item's ID.
                bundle.putString("TITLE","报名提交信息");
                Launcher.openActivity(TuanGouActivity.this, YuYueGongChangZhiZhuangActivity.class, bundle);
            }
        });

        notDataView=getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(),false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        errorView=getLayoutInflater().inflate(R.layout.base_networkerror,(ViewGroup) recycleview.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        iv_other_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(TuanGouActivity.this, ShowAllCityActivity.class);
                // Request code 8 is the one onActivityResult checks for the picker's reply.
                startActivityForResult(intent, 8);
            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the all tab as selected, clears the city tab and resets the picker icon to
                // its plain image before reloading with the literal "all".
                tv_all.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_all.setVisibility(View.VISIBLE);
                tv_city.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_city.setVisibility(View.INVISIBLE);
                iv_other_city.setBackgroundResource(R.mipmap.zhuangxiouriji_icon_sx);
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
                // If no city was ever saved, the empty default is passed to the presenter
                // unchanged.
                setCity(PreferenceHelper.getString("city",""));
            }
        });
    }

    /**
     * The city goes to the presenter before autoRefresh fires onRefresh, so the refresh request
     * already carries the new filter.
     */
    private void setCity(String city) {
        presenter.setCity(city);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // Opens on the unfiltered list, and the autoRefresh inside setCity performs the first
        // load.
        setCity("all");
    }



    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void refreshData(List<TuanGouResponse.DataBean> data) {
        // The refresh is reported as successful even when the list comes back empty; only
        // loadError ends it as failed.
        smartRefreshLayout.finishRefresh(true);
        List<TuanGouResponse.DataBean> listBeans=data;
        if (RuleUtils.isEmptyList(listBeans)){
            // An empty result clears the earlier load's items and shows the no-data view.
            adapter.replaceData(new ArrayList<TuanGouResponse.DataBean>());
            adapter.setEmptyView(notDataView);
            return;
        }
        // Replaces rather than appends, so items from an earlier city or page do not remain after
        // a refresh.
        adapter.replaceData(listBeans);
    }

    @Override
    public void loadError(String message) {
        // One error callback serves both requests, so it ends both the load-more and the refresh
        // as failed; BaseQuickAdapter shows the error view only while it holds no items, so a
        // failed load-more keeps the current list on screen.
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(this,message);
        smartRefreshLayout.finishRefresh(false);
        adapter.setEmptyView(errorView);
    }

    @Override
    public void loadMoreData(List<TuanGouResponse.DataBean> data) {
        smartRefreshLayout.finishLoadMore(true);
        List<TuanGouResponse.DataBean> listBeans=data;
        // An empty load-more page keeps the current items and appends nothing.
        if (RuleUtils.isEmptyList(listBeans)){
            return;
        }
        adapter.addData(listBeans);
    }

    @OnClick(R.id.top_ll)
    public void click(){
        Bundle bundle=new Bundle();
        // Search opens with from set to 4, the value this screen passes to identify itself.
        bundle.putInt("from", 4);
        Launcher.openActivity(this,SearchActivity.class,bundle);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "城市选择返回了requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Handles only a successful reply from the city picker that carries an intent; the ID
        // extra is read only for the log.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK && null != data) {
            String city=data.getStringExtra("CITY");
            int ID=data.getIntExtra("ID",0);
            CL.e(TAG, "城市选择返回了city:" + city + ",ID:" + ID);
                // An empty city leaves the current filter and tab highlighting unchanged.
                if (TextUtils.isEmpty(city)){
                    return;
                }
                // Both tabs are shown unselected and the picker icon is marked selected, since a
                // picked city belongs to neither the all tab nor the saved-city tab.
                tv_all.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_all.setVisibility(View.INVISIBLE);
                tv_city.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_city.setVisibility(View.INVISIBLE);
                iv_other_city.setBackgroundResource(R.mipmap.icon_sx_selected);
                setCity(city);
        }
    }


}
