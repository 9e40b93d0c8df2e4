/*
 * Shows a paged, two-column video grid that can be filtered, with categories chosen by the title
 * passed in the intent. initData maps that title to a first-level type for the presenter.
 * loadFirstTypeData builds one tab per category and starts the first refresh. Clicking a tab shows
 * that category's sub-types, taken from the cache in dataHashMap or requested from the presenter.
 * Checking a sub-type adds it to selectList, which is sorted, shown in a second grid and passed to
 * presenter.setSearchList, while refresh and load-more keep the page counter in step with the
 * presenter calls.
 */
package com.example.administrator.myapplication.ui.me.jingyanvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration;
import com.example.administrator.myapplication.decoration.StaggeredDividerItemDecoration;
import com.example.administrator.myapplication.ui.SearchActivity;
import com.example.administrator.myapplication.ui.fragments.VideoFragment;
import com.example.administrator.myapplication.ui.me.jingyanvideo.adapter.SelectAdapter;
import com.example.administrator.myapplication.ui.me.jingyanvideo.contract.JingYanVideoContract;
import com.example.administrator.myapplication.ui.shipin.adapter.Adapter;
import com.example.administrator.myapplication.ui.shipin.adapter.TypeAdapter;
import com.example.administrator.myapplication.ui.shipin.bean.Data;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.example.administrator.myapplication.view.TabView;
import com.gyf.immersionbar.ImmersionBar;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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

public class JingYanVideoActivity extends BaseActivity<JingYanVideoPresenter> implements JingYanVideoContract.View {
    private String TAG = JingYanVideoActivity.class.getSimpleName();
    /**
     * Intent extra key for the screen title, which initData also uses to choose the first-level
     * type.
     */
    public static String FROM = "from";
    /**
     * Static, so every instance of this activity shares it; initVariable overwrites it, and it is
     * 0 when the intent has no "ID" extra.
     */
    public static int ID;
    String title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Adapter adapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Static list of first-level categories in tab order; an entry's index becomes the sortType of
     * its sub-types. loadFirstTypeData clears it before refilling, and onDestroy leaves it as it
     * is.
     */
    private static List<TypeData> firstList = new ArrayList<>();
    /**
     * Static cache of sub-type lists keyed by first-level category name. Once a title is present,
     * its list is reused and later lists for that title are not stored. Its TypeData objects carry
     * the check state that typeAdapter shows.
     */
    private static HashMap<String, List<TypeData>> dataHashMap = new HashMap<>();

    @BindView(R.id.menu_ll)
    LinearLayout menuLl;

    @BindView(R.id.select_type_rv)
    RecyclerView select_type_rv;
    @BindView(R.id.show_type_rv)
    RecyclerView showTypeRv;
    SelectAdapter selectAdapter;

    TypeAdapter typeAdapter;

    /**
     * Chosen sub-types, at most one per first-level category (matched on getType). The list is
     * kept sorted by sortType and mirrored into selectAdapter and the presenter's search list.
     */
    ArrayList<TypeData> selectList = new ArrayList<>();
    View notDataView;
    List<TabView> TabViewlist = new ArrayList<>();

    /**
     * Name of the tab whose sub-type grid is open, or empty when none is open; clicking the same
     * tab again closes it.
     */
    private String selectType = "";
    /**
     * Page number last requested: set to 1 on pull-to-refresh, increased before each load-more,
     * and passed on to PageActivity.
     */
    int page = 1;

    @Override
    protected JingYanVideoPresenter createPresenter() {
        return new JingYanVideoPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).
                statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_jingyanshipin;
    }

    @Override
    public void initVariable() {
        // initData calls title.equals, so the launching intent is expected to supply the FROM
        // extra.
        title = getIntent().getStringExtra(FROM);
        ID = getIntent().getIntExtra("ID", 0);
        CL.e(TAG, "title 111======" + title + ",ID:" + ID);
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The activity's own toolbar replaces the base class top bar, and its navigation icon just
        // finishes the activity.
        mTopBar.setVisibility(View.GONE);
        CL.e(TAG, "title 222======" + title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sub-type grid with three columns and 15dp spacing converted to pixels.
        typeAdapter = new TypeAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        showTypeRv.setLayoutManager(manager);
        int space = GlideTools.dip2px(15);
        showTypeRv.addItemDecoration(new SpaceItemDecoration(space));
        showTypeRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeData data = typeAdapter.getData().get(position);
                // The new state is read before the resets below, which uncheck every sub-type in
                // the adapter and in the map entry for VideoFragment.getType(). As a result at
                // most one sub-type in the grid stays checked.
                boolean state = !data.isCheck();
                setHashMapState();
                setAdapterState();
                data.setCheck(state);
                typeAdapter.notifyDataSetChanged();
                // Removes any chosen sub-type of the same category, so a new pick replaces the old
                // one; for example, with B1 chosen, tapping B2 removes B1 first.
                int is_continue = continueObject(data);
                if (-1 != is_continue) {
                    selectList.remove(is_continue);
                }

                // Checking adds the pick and re-sorts through addSelectList; unchecking only needs
                // the items refreshed, because the entry was already removed above.
                if (state) {
                    selectList.add(data);
                    addSelectList(data);
                } else {
                    selectAdapter.replaceData(selectList);
                    if (RuleUtils.isEmptyList(selectList)) {
                        select_type_rv.setVisibility(View.GONE);
                    }
                    presenter.setSearchList(selectList);
                }
            }
        });

        selectAdapter = new SelectAdapter();
        FlowLayoutManager flow_manager = new FlowLayoutManager();
        // Chosen sub-types are shown in a three-column grid.
        select_type_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        select_type_rv.setAdapter(selectAdapter);

        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                CL.e(TAG, "selectList 有数据：" + selectList.size()+",position:"+i);
                // Removing an item unchecks the same TypeData object, so the sub-type grid shows
                // it unchecked after notifyDataSetChanged.
                TypeData data = selectAdapter.getItem(i);
                selectList.remove(data);
                data.setCheck(false);
                typeAdapter.notifyDataSetChanged();
                selectAdapter.replaceData(selectList);
                if (RuleUtils.isEmptyList(selectList)) {
                    select_type_rv.setVisibility(View.GONE);
                } else {
                    select_type_rv.setVisibility(View.VISIBLE);
                }
                presenter.setSearchList(selectList);
            }
        });

        adapter = new Adapter();
        // Results use a two-column vertical staggered grid; with the item animator off,
        // replaceData and addData swap items without change animations.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(staggeredGridLayoutManager);
        StaggeredDividerItemDecoration itemDecoration = new StaggeredDividerItemDecoration(
                mContext, 4);
        recycleview.addItemDecoration(itemDecoration);
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // PageActivity receives the whole current result list, the tapped position, play
                // mode 3, the category ID, the title and the current page.
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", (Serializable) JingYanVideoActivity.this.adapter.getData());
                bundle.putSerializable("POSTION", position);
                bundle.putInt(PageActivity.PLAYMODE, 3);
                bundle.putInt("playOtherId", ID);
                bundle.putString("playTitle", title);
                bundle.putInt("playOtherId", ID);
                bundle.putInt(PageActivity.PAGE, page);
                Launcher.openActivity(JingYanVideoActivity.this, PageActivity.class, bundle);
            }
        });

        // Empty-state view inflated against the grid's parent for its layout params but not
        // attached; refreshData installs it when a refresh returns nothing.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        menuLl.setVisibility(View.GONE);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and load-more increases page before asking, so
                // after a refresh two load-mores request pages 2 and then 3.
                page = 1;
                presenter.refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                presenter.loadMoreData(page);
            }
        });
    }

    /**
     * Unchecks every sub-type currently shown in the grid.
     */
    private void setAdapterState() {
        for (TypeData data : typeAdapter.getData()) {
            data.setCheck(false);
        }
    }

    /**
     * Unchecks the cached sub-types for the category that VideoFragment.getType() returns; a
     * missing or empty entry is skipped.
     */
    private void setHashMapState() {
        if (RuleUtils.isEmptyList(dataHashMap.get(VideoFragment.getType()))) {
            return;
        }
        for (TypeData data : dataHashMap.get(VideoFragment.getType())) {
            data.setCheck(false);
        }
    }

    /**
     * Stores data as the only pick for its category and sorts the picks by sortType, which is the
     * tab index of their category. It then refreshes the items, shows or hides their row and
     * passes the list to the presenter. Example: with tabs A, B and C, picking a C item (sortType
     * 2) and then an A item (sortType 0) gives [A item, C item].
     */
    private void addSelectList(TypeData data) {
        int is_Contin = continueObject(data);
        if (-1 != is_Contin) {
            selectList.remove(is_Contin);
        }
        //将数据添加到 选择列表里面，并排序
        selectList.add(data);
        Collections.sort(selectList, new Comparator<TypeData>() {
            @Override
            public int compare(TypeData o1, TypeData o2) {
                // Ascending by sortType; a sub-type whose category was not found in firstList has
                // sortType -1 and sorts first.
                if (o1.getSortType() > o2.getSortType()) {
                    return 1;
                } else if (o1.getSortType() == o2.getSortType()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        selectAdapter.replaceData(selectList);
        if (RuleUtils.isEmptyList(selectList)) {
            select_type_rv.setVisibility(View.GONE);
        } else {
            select_type_rv.setVisibility(View.VISIBLE);
        }
        CL.e(TAG, "现在list里面有多少个值");
        presenter.setSearchList(selectList);
    }

    /**
     * Index of the pick with the same category (getType) as info, or -1 when there is none; it
     * compares by category only, not by sub-type.
     */
    private int continueObject(TypeData info) {
        for (int i = 0; i < selectList.size(); i++) {
            if (info.getType().equals(selectList.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void initData() {
        // Maps the screen title to the first-level type string for the presenter; a title that
        // matches none of these branches makes no presenter call here.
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
    public void loadFirstTypeData(List<TypeData> list) {
        // A null or empty input builds no tabs but still triggers a refresh.
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        CL.e(TAG, "找到了多少个类别:" + list.size());
        firstList.clear();
        firstList.addAll(list);
        // showContentMenu adds one tab per entry to menuLl and TabViewlist.
        showContentMenu(firstList);
        presenter.refreshData();
    }

    @Override
    public void loadSecondTypeData(String title, List<TypeData> list) {
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        //根据 title,找到了===再次加载数组到显示里面去
        int position = getFirstPostion(title);
        //找到它所在的位置

        for (TypeData data : list) {
            // Each sub-type is tagged with its category title and that category's tab index, which
            // continueObject and the sort in addSelectList rely on; the index is -1 when the title
            // is not in firstList.
            data.setSortType(position);
            data.setType(title);
        }

        CL.e(TAG, title + "找到了多少个子类别" + list.size());
        // Only the first list for a title is cached, and showRv always displays the cached list.
        if (!dataHashMap.containsKey(title)) {
            CL.e(TAG, "将它加到hashmap中来了");
            dataHashMap.put(title, list);
        }
        showRv(title);
    }

    /**
     * Linear search of firstList by dict_name; returns -1 when absent.
     */
    private int getFirstPostion(String s) {
        for (int i = 0; i < firstList.size(); i++) {
            if (firstList.get(i).getDict_name().equals(s)) {
                return i;
            }
        }
        return -1;
    }

    private void showContentMenu(List<TypeData> list) {
        for (TypeData data : list) {
            final TabView tabView = new TabView(this);
            tabView.setTitle(data.getDict_name());
            menuLl.addView(tabView);
            // Width 0 with weight 1 gives every tab an equal share of menuLl.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f);
            tabView.setLayoutParams(params);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second click on the open tab closes the grid and clears selectType; any
                    // other tab becomes the only selected one and loads its sub-types.
                    if (!TextUtils.isEmpty(selectType) && selectType.equals(data.getDict_name())) {
                        showTypeRv.setVisibility(View.GONE);
                        tabView.setSlect(false);
                        selectType = "";
                    } else {
                        setTypeState(tabView);
                        selectType = data.getDict_name();
                        showTypeRv.setVisibility(View.VISIBLE);
                    }
                }
            });
            TabViewlist.add(tabView);
        }
    }

    private void setTypeState(TabView tabView) {
        for (TabView view : TabViewlist) {
            view.setSlect(false);
        }
        tabView.setSlect(true);
        getTypeData(tabView);
    }

    /**
     * Looks up the tab's ID only for the log, then shows the cached sub-types or asks the
     * presenter to load them; loadSecondTypeData is the callback that caches and shows a title's
     * list.
     */
    private void getTypeData(TabView tabView) {
        String title = tabView.getTitle();
        int id = getID(title);
        CL.e(TAG, "获取类别的id：" + id + "title: " + title);
        if (dataHashMap.containsKey(title)) {
            //直接取
            showRv(title);
        } else {
            //需要刷新获取 title 的值
            presenter.loadTypeData(title);
        }
    }

    /**
     * Shows the sub-type grid filled with the list cached for title.
     */
    private void showRv(String title) {
        showTypeRv.setVisibility(View.VISIBLE);
        List<TypeData> list = dataHashMap.get(title);
        typeAdapter.replaceData(list);
    }

    /**
     * ID of the category named dict_name in VideoFragment's type list, or -1 when no entry
     * matches.
     */
    private int getID(String dict_name) {
        for (TypeData data : VideoFragment.getTypeList()) {
            if (data.getDict_name().equals(dict_name)) {
                return data.getId();
            }
        }
        return -1;
    }


    @Override
    public void refreshData(List<Data> list) {
        // Ends the refresh animation first. A null or empty result clears the grid and shows
        // notDataView; otherwise the results replace the grid's contents.
        smartRefreshLayout.finishRefresh(true);
        {
            if (RuleUtils.isEmptyList(list)) {
                list = new ArrayList<>();
                adapter.replaceData(list);
                adapter.setEmptyView(notDataView);
                return;
            }
            CL.e(TAG, "找到了数据:" + list.size());
            adapter.replaceData(list);
        }
    }

    @Override
    public void loadMoreData(List<Data> list) {
        // Ends the load-more animation and appends the results; an empty result appends nothing.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        adapter.addData(list);
    }

    @OnClick(R.id.search_fl)
    public void click() {
        Bundle bundle = new Bundle();
        bundle.putInt("from",6);
        bundle.putString("shipinType",title);
        Launcher.openActivity(this,SearchActivity.class,bundle);
    }

    @Override
    public void onEmpty(Object tag) {

    }


    @Override
    public void onError(Object tag, String message) {

    }

    @Override
    protected void onDestroy() {
        // selectList belongs to this instance, but dataHashMap is static and its TypeData carry
        // check states, so it is emptied here; firstList is left as is.
        super.onDestroy();
        selectList.clear();
        dataHashMap.clear();
    }
}
