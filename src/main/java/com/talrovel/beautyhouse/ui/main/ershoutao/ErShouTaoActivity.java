/*
 * Shows a paged, pull-to-refresh list of second-hand posts that can be filtered by a sort tab, a
 * search keyword and an all-or-city scope, and hands all fetching to ErShouTaoPresenter. initView
 * wires every listener, and each filter change follows the same order: store the value on the
 * presenter, then call autoRefresh, whose onRefresh asks the presenter for a fresh first page. The
 * contract callbacks refreshData, loadMoreData and loadError receive the results and update the
 * adapter and the refresh indicators. initData triggers the first load, and an ErshouTaoEvent from
 * the event bus reloads the list. Tapping a row opens its detail screen, and tapping a poster's
 * avatar or nickname opens that poster's profile screen.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.ershoutao.adapter.ErShouTaoAdapter;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoBean;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErshouTaoEvent;
import com.talrovel.beautyhouse.ui.main.ershoutao.contract.ErShouTaoContract;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.me.fabuershoutao.FaBuErShouTaoActivity;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract view so the presenter can push pages and errors back through
 * refreshData, loadMoreData and loadError.
 */
public class ErShouTaoActivity extends BaseActivity<ErShouTaoPresenter> implements ErShouTaoContract.View{
    private String TAG=ErShouTaoActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    private List<String> itemList = new ArrayList<>();
    private String is_attention;
    View noDataView;
    /**
     * Inflated once in initView and set as the adapter's empty view by loadError; tapping it
     * starts a new refresh.
     */
    private View errorView;
    /**
     * Inflated once in initView and set as the adapter's empty view when a refresh returns no
     * rows; tapping it starts a new refresh.
     */
    private View notDataView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.rl_ss)
    RelativeLayout rl_ss;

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
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Holds the rows on screen; the click handlers read getData() by adapter position, so these
     * positions must match the displayed list.
     */
    ErShouTaoAdapter erShouTaoAdapter;
    @Override
    public int getLayoutResId() {
        return R.layout.ac_ershoutao;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(ErShouTaoActivity.this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true,0.2f)
                .navigationBarDarkIcon(true,0.2f)
                .init();
    }
    @Override
    public void initVariable() {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void initView() {
        // The toolbar becomes the action bar and the base top bar is hidden; setSupportActionBar
        // must run before getSupportActionBar, or the next call would find no action bar.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pulling down reloads from the first page through the presenter, and pulling up asks it
        // for the next page with the argument 1.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreData(1);
            }
        });
        erShouTaoAdapter=new ErShouTaoAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(this,  0, 1, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(erShouTaoAdapter);
        // Glide image requests are paused while the list moves and resumed when it settles, which
        // keeps decoding off the scroll; both calls are skipped once the activity is finishing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ErShouTaoActivity.this.isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    if (!ErShouTaoActivity.this.isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });
        // A row tap and an image tap inside a row do the same thing: the row's id goes under the
        // string key "ID" to the detail screen.
        erShouTaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle =new Bundle();
                bundle.putString("ID",erShouTaoAdapter.getData().get(position).getId());
                Launcher.openActivity(ErShouTaoActivity.this,ErShouTaoDetailActivity.class,bundle);
            }
        });
        erShouTaoAdapter.setItemImageClicklistener(new ErShouTaoAdapter.itemImageClickListenerInterface() {
            @Override
            public void goDetail(int position) {
                Bundle bundle =new Bundle();
                bundle.putString("ID",erShouTaoAdapter.getData().get(position).getId());
                Launcher.openActivity(ErShouTaoActivity.this,ErShouTaoDetailActivity.class,bundle);
            }
        });
        // An avatar or nickname tap sends the poster's uid as an int under "ID". The screen is
        // picked by group_id: "1" opens the user screen, "2" the designer screen, "3" and "4" two
        // other detail screens, and any other value opens nothing.
        erShouTaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_head:
                        //点击用户头像 进入用户详情
                        Bundle b = new Bundle();
                        b.putInt("ID", erShouTaoAdapter.getData().get(position).getUid());
                        if(erShouTaoAdapter.getData().get(position).getGroup_id().equals("1")){
                            Launcher.openActivity(ErShouTaoActivity.this, UserDetailsActivity.class,b);
                        }else if(erShouTaoAdapter.getData().get(position).getGroup_id().equals("2")){
                            Launcher.openActivity(ErShouTaoActivity.this, DesignerDetailsActivity.class,b);
                        }else if(erShouTaoAdapter.getData().get(position).getGroup_id().equals("3")){
                            Launcher.openActivity(ErShouTaoActivity.this, XianZhuangHouFuDetailsActivity.class,b);
                        }else if(erShouTaoAdapter.getData().get(position).getGroup_id().equals("4")){
                            Launcher.openActivity(ErShouTaoActivity.this, ShangPinYanXuanDetailsActivity.class,b);
                        }
                        break;
                    case R.id.tv_nick:
                        //点击用户昵称 进入用户详情
                        Bundle bb = new Bundle();
                        bb.putInt("ID", erShouTaoAdapter.getData().get(position).getUid());
                        if(erShouTaoAdapter.getData().get(position).getGroup_id().equals("1")){
                            Launcher.openActivity(ErShouTaoActivity.this, UserDetailsActivity.class,bb);
                        }else if(erShouTaoAdapter.getData().get(position).getGroup_id().equals("2")){
                            Launcher.openActivity(ErShouTaoActivity.this, DesignerDetailsActivity.class,bb);
                        }else if(erShouTaoAdapter.getData().get(position).getGroup_id().equals("3")){
                            Launcher.openActivity(ErShouTaoActivity.this, XianZhuangHouFuDetailsActivity.class,bb);
                        }else if(erShouTaoAdapter.getData().get(position).getGroup_id().equals("4")){
                            Launcher.openActivity(ErShouTaoActivity.this, ShangPinYanXuanDetailsActivity.class,bb);
                        }
                        break;
                }
            }
        });
        // Inflated against the list's parent so the layout params resolve, but not attached
        // (false); the adapter attaches it when it is used as an empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata,(ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror,(ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        // Tabs are added before the listener is registered, so TabLayout's automatic selection of
        // the first tab fires no refresh; initData drives the first load instead. Positions 0, 1
        // and 2 map to the sorts "all", "new" and "heat", and reselecting a tab does nothing.
        tab_type.addTab(tab_type.newTab().setText("全部"));
        tab_type.addTab(tab_type.newTab().setText("新帖"));
        tab_type.addTab(tab_type.newTab().setText("热帖"));
        tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
              //类型(all=全部，heat=热门，new=最新
              switch (tab.getPosition()){
                  case 0:
                      presenter.setSort("all");
                      smartRefreshLayout.autoRefresh();
                      break;
                  case 1:
                      presenter.setSort("new");
                      smartRefreshLayout.autoRefresh();
                      break;
                  case 2:
                      presenter.setSort("heat");
                      smartRefreshLayout.autoRefresh();
                        break;
              }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A search runs only when the field is non-empty. Clearing the text and tapping again
        // leaves the presenter's last keyword in place, so it does not reset the search.
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!et_search.getText().toString().equals("")){
                    presenter.setKeyword(et_search.getText().toString());
                    smartRefreshLayout.autoRefresh();
                }

            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.openActivity(ErShouTaoActivity.this,FaBuErShouTaoActivity.class);
            }
        });
        // The two scope buttons swap the highlight colour and underline between themselves, then
        // reload with either "all" or the stored city.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_all.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_all.setVisibility(View.VISIBLE);
                tv_city.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_city.setVisibility(View.INVISIBLE);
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
                // Reads the city saved under the preference key "city"; if none was stored, "" is
                // passed as the city filter.
                setCity(PreferenceHelper.getString("city",""));
            }
        });
    }

    /**
     * Stores the city on the presenter before autoRefresh, so the refresh that follows already
     * uses the new scope.
     */
    private void setCity(String city) {
        presenter.setCity(city);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // Starts with the "all" scope; through setCity this also runs the screen's first refresh.
        setCity("all");
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null)
            return;
        //二手淘刷新
        if(event instanceof ErshouTaoEvent){
            smartRefreshLayout.autoRefresh();
        }
    }
    @Override
    protected ErShouTaoPresenter createPresenter() {
        return new ErShouTaoPresenter();
    }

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    ErShouTaoBean data;
    @Override
    public void refreshData(List<ErShouTaoBean.DataBean> data) {
        smartRefreshLayout.finishRefresh(true);
        List<ErShouTaoBean.DataBean> listBeans =  data;
        // A null or empty first page clears the earlier rows and shows the no-data view.
        if (RuleUtils.isEmptyList(listBeans)) {
            erShouTaoAdapter.replaceData(new ArrayList<ErShouTaoBean.DataBean>());
            erShouTaoAdapter.setEmptyView(notDataView);
            return;
        }
        erShouTaoAdapter.replaceData(listBeans);
    }

    @Override
    public void loadMoreData(List<ErShouTaoBean.DataBean> data) {
        smartRefreshLayout.finishLoadMore(true);
        List<ErShouTaoBean.DataBean> listBeans = data;
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        erShouTaoAdapter.addData(listBeans);
    }

    @Override
    public void loadError(String s) {
        ToastUtil.showMessage(ErShouTaoActivity.this,s);
        smartRefreshLayout.finishRefresh(false);
        erShouTaoAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishLoadMore(false);
    }
}
