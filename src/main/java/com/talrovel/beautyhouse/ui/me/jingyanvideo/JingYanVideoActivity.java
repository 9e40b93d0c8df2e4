/*
 * Shows a two-column, pull-to-refresh list of decoration videos whose kind depends on the title
 * passed in the FROM extra, with paging and filtering handled by JingYanVideoPresenter. initData
 * gives the presenter a first type based on that title. loadFirstTypeData then fills the
 * first-level menu and asks for the first page, while refreshData, loadMoreData and onError
 * receive the list results. Picking a first-level tab shows its second-level types, which are
 * cached per title in a static map; checked types are kept in selectList, one per first-level
 * type, sorted by that type's menu index. Filter events from EventBus reset the page and reload,
 * and a right-side drawer holds one of two fragments chosen by tabs.
 */
package com.talrovel.beautyhouse.ui.me.jingyanvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.library.flowlayout.FlowLayoutManager;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration;
import com.talrovel.beautyhouse.decoration.StaggeredDividerItemDecoration;
import com.talrovel.beautyhouse.event.TopDialogToVideoEvent02;
import com.talrovel.beautyhouse.ui.fragments.Left_sjzpFragment;
import com.talrovel.beautyhouse.ui.fragments.Left_zxjyFragment;
import com.talrovel.beautyhouse.ui.fragments.VideoFragment;
import com.talrovel.beautyhouse.ui.me.jingyanvideo.adapter.SelectAdapter;
import com.talrovel.beautyhouse.ui.me.jingyanvideo.contract.JingYanVideoContract;
import com.talrovel.beautyhouse.ui.shipin.adapter.Adapter;
import com.talrovel.beautyhouse.ui.shipin.adapter.TypeAdapter;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.talrovel.beautyhouse.view.TabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import milarel.ui.PageActivity;

/**
 * 装修视频模块
 */

public class JingYanVideoActivity extends BaseActivity<JingYanVideoPresenter> implements JingYanVideoContract.View {

    /**
     * Key of the intent extra that carries the screen title; every title-based branch in this
     * class reads the value stored under it.
     */
    public static String FROM = "from";
    /**
     * Static, read by the presenter's list requests; onResume sets it back to this instance's ID,
     * and the player gets "playOtherId" from this instance's intent.
     */
    public static int ID;

    /**
     * Static, so it is shared by every instance; an entry's index here becomes the sortType of its
     * second-level items, which orders selectList.
     */
    private static List<TypeData> firstList = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.show_type_rv)
    RecyclerView showTypeRv;


    /**
     * Screen title from the FROM extra; it must be present, because initVariable, initView and
     * initData call equals on it directly.
     */
    String title;
    @BindView(R.id.dl_layout)
    DrawerLayout dl_layout;
    @BindView(R.id.select_type_rv)
    RecyclerView select_type_rv;


    Adapter adapter;
    TypeAdapter typeAdapter;
    SelectAdapter selectAdapter;

    /**
     * Holds at most one checked TypeData per first-level type, because both click paths remove any
     * entry with the same type before adding.
     */
    ArrayList<TypeData> selectList = new ArrayList<>();
    @BindView(R.id.ll_left)
    LinearLayout ll_left;//侧拉菜单
    /**
     * Static and keyed by first-level title; onDestroy of any instance clears it, so the next tab
     * click asks the presenter again.
     */
    private static HashMap<String, List<TypeData>> dataHashMap = new HashMap<>();//保存2级信息

    List<TabView> TabViewlist = new ArrayList<>();
    @BindView(R.id.menu_ll)
    LinearLayout menuLl;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private Left_sjzpFragment left_sjzpFragment;
    private Left_zxjyFragment left_zxjyFragment;
    private String TAG = JingYanVideoActivity.class.getSimpleName();
    @BindView(R.id.search_fl)
    FrameLayout search_fl;
    /**
     * dict_name of the first-level tab whose second-level list is open; an empty string means no
     * tab is open.
     */
    private String selectType = "";
    /**
     * Empty-state view inflated once in initView and attached by refreshData when a refresh
     * returns nothing.
     */
    View notDataView;

    @Override
    protected JingYanVideoPresenter createPresenter() {
        return new JingYanVideoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_jingyanshipin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar offsets top_ll below the status bar, and the dark font and icon flags keep the
        // icons readable on the white bars.
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        title = getIntent().getStringExtra(FROM);
        // Written to the static field, so the presenter's requests use the ID of whichever
        // instance set it last.
        ID = getIntent().getIntExtra("ID", 0);

        CL.e(TAG, "title 111======" + title + ",ID:" + ID);

        // Only the two "他的" titles show search_fl, the one control whose click opens the drawer.
        if (title.equals("他的作品视频") || title.equals("他的经验视频")) {
            search_fl.setVisibility(View.VISIBLE);
        }
        // For every other title, the drawer is locked closed, so the user cannot swipe it open.
        if (!title.equals("他的作品视频") && !title.equals("他的经验视频")) {
            dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * Each of these six fields holds the typeid picked in one filter group of a
     * TopDialogToVideoEvent02, and -1 means no pick; an event with isSelect false resets its group
     * to -1.
     */
    private int room = -1;
    private int style = -1;
    private int apartment = -1;
    private int before_decoration_id = -1;
    private int decoration_id = -1;
    private int after_decoration_id = -1;

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }

        if (event instanceof TopDialogToVideoEvent02) {
            String father = ((TopDialogToVideoEvent02) event).father;
            int typeid = ((TopDialogToVideoEvent02) event).typeid;
            boolean isSelect = ((TopDialogToVideoEvent02) event).isSelect;

            // father selects which field changes, matched by exact text; an unknown father changes
            // no field but still reaches the presenter and reloads.
            if (father.equals("房间")) {
                if (isSelect) {
                    room = typeid;
                } else {
                    room = -1;
                }
            } else if (father.equals("风格")) {
                if (isSelect) {
                    style = typeid;
                } else {
                    style = -1;
                }
            } else if (father.equals("户型")) {
                if (isSelect) {
                    apartment = typeid;
                } else {
                    apartment = -1;
                }
            } else if (father.equals("装修前")) {
                if (isSelect) {
                    before_decoration_id = typeid;
                } else {
                    before_decoration_id = -1;
                }
            } else if (father.equals("装修中")) {
                if (isSelect) {
                    decoration_id = typeid;
                } else {
                    decoration_id = -1;
                }
            } else if (father.equals("装修后")) {
                if (isSelect) {
                    after_decoration_id = typeid;
                } else {
                    after_decoration_id = -1;
                }
            }

            // The presenter gets the filter change first, and the page is then reset to 1 so that
            // later load-more calls count from the new first page.
            presenter.setTopSearch(father, typeid, isSelect);
            page = 1;
            presenter.refreshData();
        }
    }

    @Override
    public void initView() {

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The bound toolbar acts as the action bar, so the base class's own top bar is hidden to
        // avoid two title bars.
        mTopBar.setVisibility(View.GONE);

        CL.e(TAG, "title 222======" + title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        typeAdapter = new TypeAdapter();
        // Second-level types appear three per row, spaced 15dp apart after conversion to pixels.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        showTypeRv.setLayoutManager(linearLayoutManager);
        int space = GlideTools.dip2px(15);
        showTypeRv.addItemDecoration(new SpaceItemDecoration(space));
        showTypeRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                TypeData typeData = typeAdapter.getData().get(position);

                // The new state is worked out before any reset, because the two resets below clear
                // the clicked item's own check.
                boolean isCheck;
                if (typeData.isCheck()) {
                    isCheck = false;
                } else {
                    isCheck = true;
                }
                // The cached list for VideoFragment.getType() and the visible list are both
                // unchecked, so at most one item stays checked after setCheck below.
                setHashMapState();
                setAdapterState();

                typeData.setCheck(isCheck);
                typeAdapter.notifyDataSetChanged();

                // This removes any earlier pick from the same first-level type. Example: with
                // [A(type "风格")] selected, checking B of "风格" removes A, then adds B.
                int i = continueObject(typeData);
                if (-1 != i) {
                    selectList.remove(i);
                }

                if (isCheck) {
                    // addSelectList finds the B that was just added, removes it and adds it again,
                    // then sorts the list and refreshes the chip row, which leaves exactly one B.
                    selectList.add(typeData);
                    addSelectList(typeData);
                } else {
                    // On uncheck the item has already been removed above, so only the chip row is
                    // refreshed, and it is hidden once the list is empty.
                    selectAdapter.replaceData(selectList);
                    if (RuleUtils.isEmptyList(selectList)) {
                        select_type_rv.setVisibility(View.GONE);
                    }
                }

            }
        });

        selectAdapter = new SelectAdapter();
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        select_type_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        select_type_rv.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "selectList 有数据：" + selectList.size() + ",position:" + position);
                // Tapping a chip removes that selection, clears its check so the second-level grid
                // no longer marks it, and shows or hides the chip row.
                TypeData typeData = selectAdapter.getItem(position);
                selectList.remove(typeData);
                typeData.setCheck(false);
                typeAdapter.notifyDataSetChanged();
                selectAdapter.replaceData(selectList);

                if (RuleUtils.isEmptyList(selectList)) {
                    select_type_rv.setVisibility(View.GONE);
                } else {
                    select_type_rv.setVisibility(View.VISIBLE);
                }
            }
        });


        adapter = new Adapter();
        // Videos use a two-column vertical staggered grid, so items of different heights pack
        // under each other.
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(mContext, 4);
        recycleview.addItemDecoration(decoration);
        // With no item animator, replaceData and addData show their changes without an animation.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests pause while the list is dragged or flinging and resume when
                // it stops; this is skipped once the activity is finishing.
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
                Bundle bundle = new Bundle();
                // The player receives the whole loaded list, the tapped position and the current
                // page so that it can continue paging. The cast requires the adapter's backing
                // list to be Serializable.
                bundle.putSerializable("DATA",  (Serializable) adapter.getData());
                bundle.putSerializable("POSTION", position);
                bundle.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_OTHER);
                bundle.putInt("playOtherId", getIntent().getIntExtra("ID", 0));
                bundle.putString("playTitle", title);
                bundle.putInt("playOtherId", getIntent().getIntExtra("ID", 0));
                bundle.putInt(PageActivity.PAGE,page);
                Launcher.openActivity(JingYanVideoActivity.this, PageActivity.class, bundle);
            }
        });
        // Inflated with the list's parent only for layout parameters, and not attached until the
        // adapter uses it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);


        // The first-level menu row is hidden here, although showContentMenu still fills it later.
        menuLl.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the load
                // fails, so a retry asks for the same page.
                page++;
                presenter.loadMoreData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always starts again from page 1.
                page = 1;
                presenter.refreshData();
            }
        });


        // The listener is added after both tabs, so the automatic selection of the first tab by
        // addTab does not trigger it.
        tabLayout.addTab(tabLayout.newTab().setText("设计作品"));
        tabLayout.addTab(tabLayout.newTab().setText("装修经验"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        initSJZPFragment();
                        break;
                    case 1:
                        initZXJYFragment();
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
        // Only "他的作品视频" opens on the design-works fragment; every other title opens on the
        // decoration-experience fragment.
        if (title.equals("他的作品视频")) {
            initSJZPFragment();

        } else {
            initZXJYFragment();
        }

        // Selects the tab matching the fragment chosen above; tab 0 is already selected by addTab,
        // so it only reselects, while tab 1 shows the same fragment again.
        tabLayout.getTabAt(title.equals("他的作品视频") ? 0 : 1).select();
    }

    /**
     * Creates the fragment on first use and adds it to ll_left only once. Later calls just show it
     * again, so it keeps its state.
     */
    private void initSJZPFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (left_sjzpFragment == null) {
            left_sjzpFragment = Left_sjzpFragment.newInstance("1");
            transaction.add(R.id.ll_left, left_sjzpFragment);
        }
        // hideFragment also hides a fragment added in this same transaction; the show call after
        // it wins, so the requested fragment ends up visible.
        hideFragment(transaction);
        transaction.show(left_sjzpFragment);
        transaction.commit();
    }

    private void initZXJYFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (left_zxjyFragment == null) {
            left_zxjyFragment = Left_zxjyFragment.newInstance("1");
            transaction.add(R.id.ll_left, left_zxjyFragment);
        }
        hideFragment(transaction);
        transaction.show(left_zxjyFragment);
        transaction.commit();

    }


    /**
     * Hides whichever drawer fragments exist; one that has not been created yet is skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (left_sjzpFragment != null) {
            transaction.hide(left_sjzpFragment);
        }
        if (left_zxjyFragment != null) {
            transaction.hide(left_zxjyFragment);
        }
    }


    /**
     * 清空二级菜单里的选中类型
     */

    private void setAdapterState() {
        // Clears the check flag on every item in the visible second-level list.
        List<TypeData> datas = typeAdapter.getData();
        for (TypeData typeData : datas) {
            typeData.setCheck(false);
        }
    }

    /**
     * 取消HashMap中当前类型数据的选中状态
     */
    private void setHashMapState() {
        // A missing or empty cache entry for the current type leaves nothing to uncheck.
        if (RuleUtils.isEmptyList(dataHashMap.get(VideoFragment.getType()))) {
            return;
        }
        List<TypeData> datas = dataHashMap.get(VideoFragment.getType());
        for (TypeData data : datas) {
            data.setCheck(false);
        }
    }


    private void addSelectList(TypeData typeData) {
        int postion = continueObject(typeData);
        if (postion != -1) {
            selectList.remove(postion);
        }
        selectList.add(typeData);

        // Sorts in ascending order of sortType, the first-level menu index. Example: sortTypes 2
        // and 0 end up as 0, 2. An item whose title was not found has -1 and goes first.
        Collections.sort(selectList, new Comparator<TypeData>() {
            @Override
            public int compare(TypeData o1, TypeData o2) {
                if (o1.getSortType() > o2.getSortType()) {
                    return 1;
                }
                if (o1.getSortType() == o2.getSortType()) {
                    return 0;
                }
                return -1;
            }
        });

        selectAdapter.replaceData(selectList);

        // The chip row is shown only while at least one selection exists.
        if (RuleUtils.isEmptyList(selectList)) {
            select_type_rv.setVisibility(View.GONE);
        } else {
            select_type_rv.setVisibility(View.VISIBLE);
        }

        CL.e(TAG, "现在list里面有多少个值");


    }

    /**
     * 查询列表是否已经包含同类型的数据，返回其下标，没有则返回-1
     */
    private int continueObject(TypeData typeData) {
        // Matches on getType, the first-level title stamped by loadSecondTypeData, so two
        // different items of one group count as the same slot.
        for (int i = 0; i < selectList.size(); i++) {
            TypeData data = selectList.get(i);
            if (typeData.getType().equals(data.getType())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void initData() {
        // Each known title maps to a first type for the presenter; a title that matches none of
        // them sets no first type.
        if (title.equals("经验视频")) {
            presenter.setFirstType("经验");
        } else if (title.equals("作品视频")) {
            presenter.setFirstType("作品");
        } else if (title.equals("我的经验视频")) {
            presenter.setFirstType("我的经验视频");
        } else if (title.equals("我的作品视频")) {
            presenter.setFirstType("我的作品视频");
        } else if (title.equals("他的作品视频")) {
            presenter.setFirstType("他的作品视频");
        } else if (title.equals("他的经验视频")) {
            presenter.setFirstType("他的经验视频");
        } else if (title.equals("收藏的作品视频")) {
            presenter.setFirstType("收藏的作品视频");
        } else if (title.equals("收藏的经验视频")) {
            presenter.setFirstType("收藏的经验视频");
        }


    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // Only a failed load-more reports here: its page is given back and its spinner ended.
        page--;
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void loadFirstTypeData(List<TypeData> list) {
        // A null or empty result becomes an empty list, so the menu shows no tabs but the list
        // request below still runs.
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        CL.e(TAG, "找到了多少个类别:" + list.size());
        // The shared list is cleared and refilled, so getFirstPostion always indexes the latest
        // first-level data.
        firstList.clear();
        firstList.addAll(list);
        showContentMenu(firstList);

        presenter.refreshData();//获取到一级列表之后再拉取数据
    }

    @Override
    public void loadSecondTypeData(String title, List<TypeData> list) {
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        // Each child is stamped with its parent's index and title. Example: for the third
        // first-level entry, sortType is 2 and type is that entry's dict_name.
        int sortType = getFirstPostion(title);
        for (TypeData typeData : list) {
            typeData.setSortType(sortType);//记录所属一级目录的下标
            typeData.setType(title);//记录所属一级目录的标题

        }

        CL.e(TAG, title + "找到了多少个子类别" + list.size());
        // Only the first list loaded for a title is cached. A later list for the same title is
        // stamped but not stored, and showRv shows the cached one.
        if (!dataHashMap.containsKey(title)) {
            CL.e(TAG, "将它加到hashmap中来了");
            dataHashMap.put(title, list);
        }


        showRv(title);
    }

    /**
     * Linear search by dict_name; it returns -1 when firstList is empty or has no entry with that
     * name.
     */
    private int getFirstPostion(String title) {
        for (int i = 0; i < firstList.size(); i++) {
            TypeData typeData = firstList.get(i);
            String first_name = typeData.getDict_name();
            if (first_name.equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 显示一级菜单
     */
    private void showContentMenu(List<TypeData> list) {

        for (TypeData typeData : list) {
            TabView tabView = new TabView(this);
            tabView.setTitle(typeData.getDict_name());
            menuLl.addView(tabView);

            // A width of 0 with weight 1 gives every first-level tab an equal share of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            tabView.setLayoutParams(lp);

            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no tab open, this tab opens. Tapping the open tab again closes the grid
                    // and clears selectType, and tapping another tab switches to it.
                    if (TextUtils.isEmpty(selectType)) {
                        setTypeState(tabView);
                        selectType = typeData.getDict_name();
                        showTypeRv.setVisibility(View.VISIBLE);
                    } else if (selectType.equals(typeData.getDict_name())) {
                        showTypeRv.setVisibility(View.GONE);
                        tabView.setSlect(false);
                        selectType = "";
                    }else{
                        setTypeState(tabView);
                        selectType = typeData.getDict_name();
                        showTypeRv.setVisibility(View.VISIBLE);

                    }
                }
            });


            TabViewlist.add(tabView);
        }
    }

    /**
     * 设置一级目录的选中状态
     */
    private void setTypeState(TabView tabView) {
        // Unselects every first-level tab before selecting this one, so only one tab is ever
        // highlighted.
        for (TabView tv : TabViewlist) {
            tv.setSlect(false);
        }
        tabView.setSlect(true);
        getTypeData(tabView);
    }

    /**
     * 获取二级目录的数据，如果在hashMap中存在，就从hashMap中取，否则交给presenter加载
     */
    private void getTypeData(TabView tabView) {
        String title = tabView.getTitle();
        // The ID found here is only logged; the cache lookup below uses the title.
        int id = getID(title);
        CL.e(TAG, "获取类别的id：" + id + "title: " + title);
        // A cached title is shown at once; otherwise the presenter loads it by title.
        if (dataHashMap.containsKey(title)) {
            showRv(title);
        } else {
            presenter.loadTypeData(title);
        }

    }

    private void showRv(String title) {
        showTypeRv.setVisibility(View.VISIBLE);

        // Replaces the grid's contents with the cached list for this title, which keeps any check
        // flags set earlier.
        List<TypeData> list = dataHashMap.get(title);
        typeAdapter.replaceData(list);
    }

    private int getID(String title) {
        // Searches VideoFragment's type list and returns the ID of the first entry with this name,
        // or -1 if there is none.
        List<TypeData> list = VideoFragment.getTypeList();
        for (TypeData typeData : list) {
            if (typeData.getDict_name().equals(title)) {
                return typeData.getId();
            }
        }
        return -1;
    }

    /**
     * The last page requested: 1 after a refresh or filter event, raised by load-more and lowered
     * again by onError.
     */
    int page = 1;

    @Override
    public void refreshData(List<Data> dataList) {
        // The refresh spinner always ends. An empty result clears the list and shows notDataView
        // instead of leaving stale items on screen.
        smartRefreshLayout.finishRefresh(true);

        if (RuleUtils.isEmptyList(dataList)) {
            List<Data> list1 = new ArrayList<>();
            adapter.replaceData(list1);
            adapter.setEmptyView(notDataView);
            return;
        }
        CL.e(TAG, "找到了数据:" + dataList.size());
        adapter.replaceData(dataList);

    }

    @Override
    public void loadMoreData(List<Data> dataList) {
        // The load-more spinner always ends; an empty page adds nothing, and page stays at its
        // raised value.
        smartRefreshLayout.finishLoadMore(true);

        List<Data> list = null;
        if (RuleUtils.isEmptyList(dataList)) {
            list = new ArrayList<>();
        } else {
            list = dataList;
        }
        adapter.addData(list);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another instance opened on top overwrites the static ID in initVariable, so it is
        // restored when this screen returns to the front.
        ID = getIntent().getIntExtra("ID", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the selections and the static second-level cache that every instance shares;
        // firstList is left as it is.
        selectList.clear();
        dataHashMap.clear();
    }


    @OnClick({R.id.search_fl})
    public void click() {
        // Opens the right-side drawer by code, which DrawerLayout allows even when its lock mode
        // is locked closed.
        dl_layout.openDrawer(Gravity.RIGHT);
    }
}
