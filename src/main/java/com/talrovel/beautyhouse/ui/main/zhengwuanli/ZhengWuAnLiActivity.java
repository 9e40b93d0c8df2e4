/*
 * Shows a paged list of ListBean items under a four-tab filter bar and a grid of chosen filter
 * chips. Pull-to-refresh and load-more call the presenter, which answers through refreshData,
 * loadMoreData and onError. A tab click opens a 3-column option panel for that tab. Its options
 * are cached per tab and fetched through the presenter only while the cache is empty, arriving in
 * loadData. Picking an option stores it in selectList, at most one per tab and ordered by tab, and
 * each change to selectList is pushed to the presenter with setSearchList.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter.SelectAdapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter.TypeAdapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.TypeData;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.contract.ZhengWuAnLiContract;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZhengWuAnLiActivity extends BaseActivity<ZhengWuAnLiPresenter> implements ZhengWuAnLiContract.View {

    private String TAG = ZhengWuAnLiActivity.class.getSimpleName();

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.zhengwu_head_ll) LinearLayout zhengwu_head_ll;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Each of the four filter tabs has a bottom, title and position view; setState clears all
     * twelve, and onClick highlights the three views of one tab together.
     */
    @BindView(R.id.item_bottom_tv_1)
    TextView itemBottomTv1;
    @BindView(R.id.item_title_tv_1) TextView itemTitleTv1;
    @BindView(R.id.item_title_postion_tv_1) TextView itemTitlePostionTv1;

    @BindView(R.id.item_bottom_tv_2)
    TextView itemBottomTv2;
    @BindView(R.id.item_title_tv_2) TextView itemTitleTv2;
    @BindView(R.id.item_title_postion_tv_2) TextView itemTitlePostionTv2;

    @BindView(R.id.item_bottom_tv_3)
    TextView itemBottomTv3;
    @BindView(R.id.item_title_tv_3) TextView itemTitleTv3;
    @BindView(R.id.item_title_postion_tv_3) TextView itemTitlePostionTv3;

    @BindView(R.id.item_bottom_tv_4)
    TextView itemBottomTv4;
    @BindView(R.id.item_title_tv_4) TextView itemTitleTv4;
    @BindView(R.id.item_title_postion_tv_4) TextView itemTitlePostionTv4;

    @BindView(R.id.select_type_rv) RecyclerView select_type_rv;
    @BindView(R.id.show_type_rv) RecyclerView show_type_rv;

    String title;
    int id;
    Adapter adapter;
    SelectAdapter selectAdapter;
    TypeAdapter showTypeAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhengwuanli;
    }

    @Override
    protected ZhengWuAnLiPresenter createPresenter() {
        return new ZhengWuAnLiPresenter();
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
     * Closes the screen when there are no extras or TITLE is empty; ID defaults to 0 when absent.
     */
    @Override
    public void initVariable() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            title = bundle.getString("TITLE");
            id = bundle.getInt("ID",0);
            if (TextUtils.isEmpty(title)){
                ToastUtil.showMessage(this,"名称不能为空");
                finish();
            }
        }else{
            finish();
        }
    }

    @Override
    public void initView() {

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because the toolbar set above takes its place.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //返回事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The refresh and load-more results come back asynchronously through refreshData,
                // loadMoreData or onError, which close the matching indicator.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        // The option panel is a 3-column grid with 15dp spacing, filled by showPop(List).
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext,3);
        show_type_rv.setLayoutManager(linearLayoutManager);
        int space = GlideTools.dip2px(15);
        show_type_rv.addItemDecoration(new SpaceItemDecoration(space));
        showTypeAdapter = new TypeAdapter();
        show_type_rv.setAdapter(showTypeAdapter);
        showTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped option is stamped with the tab it was picked under, and its sortType
                // follows the tab order from 1 to 4, so addSelectList can sort the chips by tab.
                // For a selectType outside the four cases, sortType is left as it was.
                TypeData typeData = showTypeAdapter.getItem(position);
                typeData.setType(selectType);
                CL.e(TAG,"selectType==="+selectType);
                switch (selectType){
                    case "风格":
                        typeData.setSortType(1);
                        break;
                    case "户型":
                        typeData.setSortType(2);
                        break;
                    case "面积":
                        typeData.setSortType(3);
                        break;
                    case "发布者":
                        typeData.setSortType(4);
                        break;
                }
                addSelectList(typeData);
                setState();
                // After a pick, every tab is unhighlighted and the panel closes.
                show_type_rv.setVisibility(View.GONE);
            }
        });

        //已经选择的
        selectAdapter = new SelectAdapter();
        select_type_rv.setLayoutManager(new GridLayoutManager(mContext,3));
        int space1 = GlideTools.dip2px(15);
        select_type_rv.addItemDecoration(new SpaceItemDecoration(space1));
        select_type_rv.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a chip refreshes the grid, hides it once no chips are left, and sends
                // the shorter list to the presenter so the search follows the change.
                TypeData objectBean = selectAdapter.getItem(position);
                selectList.remove(objectBean);
                selectAdapter.replaceData(selectList);
                if (RuleUtils.isEmptyList(selectList)){
                    select_type_rv.setVisibility(View.GONE);
                }else{
                    select_type_rv.setVisibility(View.VISIBLE);
                }
                presenter.setSearchList(selectList);
            }
        });

        adapter = new Adapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LauncherUtils.toZhengWuDetails(ZhengWuAnLiActivity.this,ZhengWuAnLiActivity.this.adapter.getData().get(position).getId());
            }
        });
        // The avatar and the name open the author's profile, by group_id "1" to "4".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ListBean item = ZhengWuAnLiActivity.this.adapter.getData().get(position);
                // parseInt throws NumberFormatException when publish_id is not a decimal integer,
                // so a malformed id aborts this click.
                LauncherUtils.toPersonDetail(ZhengWuAnLiActivity.this, Integer.parseInt(item.getPublish_id()), item.getGroup_id());
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
        recycleview.setAdapter(adapter);

        // Glide loads are paused while the list moves and resumed once it stops. The isFinishing
        // check keeps Glide from being called for an activity that is closing.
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


        // For this title the whole filter bar is hidden, leaving only the list.
        if(title.equals("我的整屋")){
            zhengwu_head_ll.setVisibility(View.GONE);
        }

        // The presenter must hold the title and id before the first refresh, which initData starts
        // through autoRefresh.
        presenter.setFrom(title,id);
    }

    /**
     * Chosen filter chips, at most one per type and kept in ascending sortType order; this list is
     * the one handed to the presenter.
     */
    ArrayList<TypeData> selectList = new ArrayList<>();
    /**
     * An earlier chip of the same type is removed before the new one is added, then the list is
     * sorted by sortType. Example: with chips for 风格 (1) and 面积 (3), adding 户型 (2) gives 风格, 户型,
     * 面积; adding another 风格 replaces the first and keeps that order.
     */
    private void addSelectList(TypeData typeData){
       int postion =  continueObject(typeData);
       if (postion!=-1){
           selectList.remove(postion);
       }
       selectList.add(typeData);


        Collections.sort(selectList,new Comparator<TypeData>(){
            @Override
            public int compare(TypeData o1, TypeData o2) {

                if(o1.getSortType()>o2.getSortType()){
                    return 1;
                }else if(o1.getSortType()==o2.getSortType()){
                    return 0;
                }else {
                    return -1;
                }

            }
        });

      selectAdapter.replaceData(selectList);
      if (RuleUtils.isEmptyList(selectList)){
          select_type_rv.setVisibility(View.GONE);
      }else{
          select_type_rv.setVisibility(View.VISIBLE);
      }

      presenter.setSearchList(selectList);
    }

    /**
     * Linear search by type text, returning the index of the first match or -1; addSelectList
     * keeps at most one entry per type, so at most one can match.
     */
    private int continueObject(TypeData typeData){
        for (int i = 0; i < selectList.size(); i++) {
            if (typeData.getType().equals(selectList.get(i).getType())){
               return i;
            }
        }
        return -1;
    }

    /**
     * The tab whose panel was last opened; the panel's item click reads it to stamp the chosen
     * option, and onClick reads it to close a panel that is already open.
     */
    String selectType;
    /**
     * An empty cache means the options were never fetched (or came back empty), so the presenter
     * is asked to fetch them and loadData will show the panel later; otherwise the cached list is
     * shown at once.
     */
    private void showPop(String typeStr,List<TypeData> list){

        selectType  = typeStr;
        if (RuleUtils.isEmptyList(list)){
            presenter.setTypeStr(typeStr);
            return;
        }

        showPop(list);
    }

    /**
     * Check flags are reset and then set again from selectList, so only options currently chosen
     * appear checked. Matching is by dict_name and id rather than object identity, because
     * loadData may refill a cache with new objects.
     */
    private void showPop(List<TypeData> list){
        for (TypeData objectBean: list) {
            objectBean.setCheck(false);
        }

        for (TypeData objectBean: selectList) {
            for (TypeData objectBean2: list) {
                if (objectBean2.getDict_name().equals(objectBean.getDict_name()) && objectBean2.getId() == objectBean.getId()){
                    objectBean2.setCheck(true);
                    break;
                }
            }
        }
        show_type_rv.setVisibility(View.VISIBLE);
        showTypeAdapter.replaceData(list);
    }

    @Override
    public void initData() {
      smartRefreshLayout.autoRefresh();
    }

    /**
     * Empty results trigger no action here.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * The tag is not inspected, so both the refresh and the load-more indicators are closed as
     * failed, whichever one was running.
     */
    @Override
    public void onError(Object tag, String errorMsg) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(this, errorMsg);
    }

    /**
     * Per-tab option caches, empty until loadData fills them; showPop reads an empty one as not
     * yet fetched.
     */
    List<TypeData> fenggeList = new ArrayList<>();
    List<TypeData> huxingList = new ArrayList<>();
    List<TypeData> mianjiList = new ArrayList<>();
    List<TypeData> fabuzheList = new ArrayList<>();
    @Override
    public void loadData(String from, List<TypeData> data) {
        switch (from){
            case "风格":
                addList(fenggeList,data);
                break;
            case "户型":
                addList(huxingList,data);
                break;
            case "面积":
                addList(mianjiList,data);
                break;
            case "发布者":
                addList(fabuzheList,data);
                break;
        }
        showPop(data);
    }

    /**
     * The contents are replaced inside the existing list, so the field keeps pointing at the same
     * list object.
     */
    private void addList( List<TypeData> oldList,List<TypeData> newList){
        oldList.clear();
        oldList.addAll(newList);
    }

    @Override
    public void refreshData(Data data) {
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = data.getList();
        if (listBeans == null){
            listBeans = new ArrayList<>();
        }
        adapter.replaceData(listBeans);
    }

    @Override
    public void loadMoreData(Data data) {
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> listBeans = data.getList();
        if (listBeans == null){
            listBeans = new ArrayList<>();
        }
        adapter.addData(listBeans);
    }

    @OnClick({R.id.item_rl_1, R.id.item_rl_2, R.id.item_rl_3, R.id.item_rl_4
            ,R.id.search_fl})
    public void onClick(View view) {
        // Each tab works as a toggle. All highlights are cleared first. If the same tab's panel is
        // already open it only closes; otherwise that tab is highlighted and its panel is opened,
        // or its options are fetched first.
        switch (view.getId()) {
            case R.id.item_rl_1:
                setState();
                if(selectType!=null && selectType.equals("风格")&& show_type_rv.getVisibility() == View.VISIBLE){
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv1.setSelected(true);
                itemTitleTv1.setSelected(true);
                itemTitlePostionTv1.setSelected(true);
                showPop("风格",fenggeList);
                break;
            case R.id.item_rl_2:
                setState();
                if(selectType!=null && selectType.equals("户型")&& show_type_rv.getVisibility() == View.VISIBLE){
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv2.setSelected(true);
                itemTitleTv2.setSelected(true);
                itemTitlePostionTv2.setSelected(true);
                showPop("户型",huxingList);
                break;
            case R.id.item_rl_3:
                setState();
                if(selectType!=null && selectType.equals("面积")&& show_type_rv.getVisibility() == View.VISIBLE){
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv3.setSelected(true);
                itemTitleTv3.setSelected(true);
                itemTitlePostionTv3.setSelected(true);
                showPop("面积",mianjiList);
                break;
            case R.id.item_rl_4:
                setState();
                if(selectType!=null && selectType.equals("发布者")&& show_type_rv.getVisibility() == View.VISIBLE){
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv4.setSelected(true);
                itemTitleTv4.setSelected(true);
                itemTitlePostionTv4.setSelected(true);
                showPop("发布者",fabuzheList);
                break;
            case R.id.search_fl:
                Bundle bundle = new Bundle();
                bundle.putInt("from",1);
                Launcher.openActivity(this, SearchActivity.class,bundle);
                break;

        }
    }

    private void setState(){
            itemBottomTv1.setSelected(false);
            itemTitleTv1.setSelected(false);
            itemTitlePostionTv1.setSelected(false);

            itemBottomTv2.setSelected(false);
            itemTitleTv2.setSelected(false);
            itemTitlePostionTv2.setSelected(false);


            itemBottomTv3.setSelected(false);
            itemTitleTv3.setSelected(false);
            itemTitlePostionTv3.setSelected(false);


            itemBottomTv4.setSelected(false);
            itemTitleTv4.setSelected(false);
            itemTitlePostionTv4.setSelected(false);

    }
}
