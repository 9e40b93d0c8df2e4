/*
 * Shows a list that the presenter loads page by page, and lets the user narrow it with four filter
 * tabs keyed by the strings "风格", "户型", "面积" and "发布者". Tapping a tab opens a grid of options.
 * Options are fetched through presenter.setTypeStr while that tab's cache is empty, and are cached
 * when loadData returns. Choosing an option puts it into selectList, which holds at most one entry
 * per tab and is kept in tab order, and hands the list to presenter.setSearchList. Tapping a chip
 * in the second grid removes a filter the same way. selectType and the option grid's visibility
 * together decide whether a tab tap opens or closes the grid.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration;
import com.example.administrator.myapplication.ui.SearchActivity;
import com.example.administrator.myapplication.ui.main.zhengwuanli.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhengwuanli.adapter.SelectAdapter;
import com.example.administrator.myapplication.ui.main.zhengwuanli.adapter.TypeAdapter;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.Data;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.TypeData;
import com.example.administrator.myapplication.ui.main.zhengwuanli.contract.ZhengWuAnLiContract;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZhengWuAnLiActivity extends BaseActivity<ZhengWuAnLiPresenter> implements ZhengWuAnLiContract.View {
    private String TAG = ZhengWuAnLiActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.zhengwu_head_ll)
    LinearLayout zhengwu_head_ll;
    @BindView(R.id.item_title_postion_tv_4)
    TextView itemTitlePostionTv4;
    @BindView(R.id.item_title_postion_tv_3)
    TextView itemTitlePostionTv3;
    @BindView(R.id.item_title_postion_tv_2)
    TextView itemTitlePostionTv2;
    @BindView(R.id.item_title_postion_tv_1)
    TextView itemTitlePostionTv1;
    @BindView(R.id.item_bottom_tv_4)
    TextView itemBottomTv4;
    @BindView(R.id.item_bottom_tv_3)
    TextView itemBottomTv3;
    @BindView(R.id.item_bottom_tv_2)
    TextView itemBottomTv2;
    @BindView(R.id.item_bottom_tv_1)
    TextView itemBottomTv1;
    @BindView(R.id.item_title_tv_4)
    TextView itemTitleTv4;
    @BindView(R.id.item_title_tv_3)
    TextView itemTitleTv3;
    @BindView(R.id.item_title_tv_2)
    TextView itemTitleTv2;
    @BindView(R.id.item_title_tv_1)
    TextView itemTitleTv1;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.show_type_rv)
    RecyclerView show_type_rv;
    @BindView(R.id.select_type_rv)
    RecyclerView select_type_rv;

    TypeAdapter showTypeAdapter;
    SelectAdapter selectAdapter;
    String title;
    /**
     * The tab whose option grid was opened last. It is null until the first tab tap, and the
     * option click handler and the tab toggle checks read it.
     */
    String selectType;
    int id;
    /**
     * The current filters, at most one per type string and sorted by sortType 1 to 4. The whole
     * list goes to presenter.setSearchList after every change.
     */
    ArrayList<TypeData> selectList = new ArrayList<>();

    /**
     * Options cached per tab and filled by loadData. While a tab's cache is empty, showPop asks
     * the presenter for options instead of showing the grid.
     */
    List<TypeData> fenggeList = new ArrayList<>();
    List<TypeData> huxingList = new ArrayList<>();
    List<TypeData> mianjiList = new ArrayList<>();
    List<TypeData> fabuzheList = new ArrayList<>();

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

    @Override
    public void initVariable() {
        // getExtras is null when the intent has no extras, so a missing bundle fails here. ID
        // falls back to 0, but TITLE has no fallback and initView later calls equals on it.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("TITLE");
        id = bundle.getInt("ID", 0);
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // Hides the inherited mTopBar, so this toolbar is the only bar shown.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A pull down calls presenter.refreshData and a pull up calls presenter.loadMoreData(1).
        // Results come back through refreshData and loadMoreData below, each closing its own
        // spinner, or through onError, which closes both as failed.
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
        // Three columns with 15dp gaps; the chip grid below uses the same layout.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        show_type_rv.setLayoutManager(layoutManager);
        int space = GlideTools.dip2px(15);
        show_type_rv.addItemDecoration(new SpaceItemDecoration(space));

        showTypeAdapter = new TypeAdapter();
        show_type_rv.setAdapter(showTypeAdapter);
        showTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stamps the option with the open tab's type and a sortType of 1 to 4 in tab
                // order, so that addSelectList can replace this tab's earlier pick and sort the
                // list. For a selectType outside the four cases, sortType keeps its old value.
                TypeData item = showTypeAdapter.getItem(position);
                item.setType(selectType);
                switch (selectType) {
                    case "风格":
                        item.setSortType(1);
                        break;
                    case "户型":
                        item.setSortType(2);
                        break;
                    case "面积":
                        item.setSortType(3);
                        break;
                    case "发布者":
                        item.setSortType(4);
                        break;
                }
                addSelectList(item);
                setState();
                show_type_rv.setVisibility(View.GONE);
            }
        });

        selectAdapter = new SelectAdapter();
        GridLayoutManager layoutManagerSelect = new GridLayoutManager(mContext, 3);
        select_type_rv.setLayoutManager(layoutManagerSelect);
        int spaceSelect = GlideTools.dip2px(15);
        select_type_rv.addItemDecoration(new SpaceItemDecoration(spaceSelect));
        select_type_rv.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped chip from selectList by equals match and redraws the chips.
                // The chip grid is hidden when no filters remain, and the shorter list goes to the
                // presenter. Removing an item keeps the sorted order.
                CL.e(TAG, "selectList 有数据：" + selectList.size() + ",position:" + position);
                TypeData item = selectAdapter.getItem(position);
                selectList.remove(item);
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The adapter's rows are cast to ListBean, which refreshData and loadMoreData
                // supply; the tapped row's id opens its details.
                LauncherUtils.toZhengWuDetails(ZhengWuAnLiActivity.this, ((ListBean) adapter.getData().get(position)).getId());
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
        recycleview.setAdapter(adapter);
        // For this title the filter header is hidden, so the filter tabs cannot be reached.
        if (title.equals("我的整屋")) {
            zhengwu_head_ll.setVisibility(View.GONE);
        }

        presenter.setFrom(title, id);
    }

    /**
     * Keeps one filter per type: continueObject finds any entry with the same type string, and
     * that entry is removed before the new item is added. Example: selectList holds a 户型 pick with
     * sortType 2. Choosing a 风格 option (sortType 1) adds it, and the sort puts it first. Choosing
     * another 户型 option replaces the old one in place of order 2.
     */
    private void addSelectList(TypeData item) {
        int isExist = continueObject(item);
        if (isExist != -1) {
            selectList.remove(isExist);
        }
        selectList.add(item);
        Collections.sort(selectList, new Comparator<TypeData>() {
            @Override
            public int compare(TypeData data1, TypeData data2) {
                if (data1.getSortType() > data2.getSortType()) {
                    return 1;
                }
                if (data1.getSortType() == data2.getSortType()) {
                    return 0;
                }
                return -1;
            }
        });
        selectAdapter.replaceData(selectList);
        if (RuleUtils.isEmptyList(selectList)) {
            select_type_rv.setVisibility(View.GONE);
        } else {
            select_type_rv.setVisibility(View.VISIBLE);
        }
        presenter.setSearchList(selectList);
    }


    /**
     * A linear search that returns the first index whose type equals the item's type, or -1 if
     * there is none. item.getType() must be non-null; the option click sets it from selectType
     * before each call.
     */
    private int continueObject(TypeData item) {
        for (int i = 0; i < selectList.size(); i++) {
            if (item.getType().equals(selectList.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Records the open tab, then shows its cached options or, when the cache is empty, asks the
     * presenter for them. Fetched options arrive in loadData, which caches and shows them. A tab
     * therefore fetches again on each tap until a fetch returns a non-empty list.
     */
    private void showPop(String type, List<TypeData> adList) {
        this.selectType = type;
        CL.e(TAG, "list里面有多少数据：" + adList);
        if (RuleUtils.isEmptyList(adList)) {
            presenter.setTypeStr(type);
        } else {
            showPop(adList);
        }


    }

    /**
     * Clears every check mark, then ticks each option that matches a current filter by both
     * dict_name and id, so reopening a tab shows its chosen option ticked. getDict_name() must be
     * non-null on the options. The grid shows these same TypeData objects, so the flags stay on
     * the cached items.
     */
    private void showPop(List<TypeData> adList) {
        for (TypeData typeData : adList) {
            typeData.setCheck(false);
        }

        for (TypeData bean : selectList) {
            for (TypeData typeData : adList) {
                if (typeData.getDict_name().equals(bean.getDict_name()) && typeData.getId() == bean.getId()) {
                    typeData.setCheck(true);
                    break;
                }

            }
        }

        show_type_rv.setVisibility(View.VISIBLE);
        showTypeAdapter.replaceData(adList);
    }


    @Override
    public void initData() {
        // autoRefresh shows the spinner and fires onRefresh, so the first page loads through
        // presenter.refreshData.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void loadData(String selectType, List<TypeData> lists) {
        switch (selectType) {
            case "风格":
                addList(fenggeList, lists);
                break;
            case "户型":
                addList(huxingList, lists);
                break;
            case "面积":
                addList(mianjiList, lists);
                break;
            case "发布者":
                addList(fabuzheList, lists);
                break;
        }
        CL.e(TAG, "type:" + selectType + "请求返回的数据有:" + lists.size());

        showPop(lists);
    }

    /**
     * Replaces the cache contents rather than its reference. The TypeData objects are shared with
     * the fetched list, so check flags set later show in both.
     */
    private void addList(List<TypeData> list, List<TypeData> mList) {
        list.clear();
        list.addAll(mList);

    }

    Adapter adapter;

    /**
     * Closes the refresh as successful and replaces all rows. A null list becomes empty, so the
     * rows clear instead of failing; listBeans itself must be non-null.
     */
    @Override
    public void refreshData(Data listBeans) {
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> list = listBeans.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        CL.e(TAG, "listBeans===" + list.size());
        adapter.replaceData(list);
    }

    @Override
    public void loadMoreData(Data listBeans) {
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> list = listBeans.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        CL.e(TAG, "更多:" + list.size());
        adapter.addData(list);
    }

    /**
     * The search button opens SearchActivity with from set to 1. Each tab tap first clears all
     * highlights. Tapping the tab whose grid is already open only closes the grid, leaving every
     * tab unhighlighted. Otherwise the tab's three views are highlighted and showPop opens its
     * options, which also switches straight over from another tab's open grid.
     */
    @OnClick({R.id.item_rl_1, R.id.item_rl_2, R.id.item_rl_3, R.id.item_rl_4, R.id.search_fl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_fl:
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                Launcher.openActivity(ZhengWuAnLiActivity.this, SearchActivity.class, bundle);
                break;
            case R.id.item_rl_1:
                setState();
                if (selectType != null && selectType.equals("风格") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv1.setSelected(true);
                itemTitleTv1.setSelected(true);
                itemTitlePostionTv1.setSelected(true);
                showPop("风格", fenggeList);
                break;
            case R.id.item_rl_2:
                setState();
                if (selectType != null && selectType.equals("户型") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv2.setSelected(true);
                itemTitleTv2.setSelected(true);
                itemTitlePostionTv2.setSelected(true);
                showPop("户型", huxingList);
                break;
            case R.id.item_rl_3:
                setState();
                if (selectType != null && selectType.equals("面积") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv3.setSelected(true);
                itemTitleTv3.setSelected(true);
                itemTitlePostionTv3.setSelected(true);
                showPop("面积", mianjiList);
                break;
            case R.id.item_rl_4:
                setState();
                if (selectType != null && selectType.equals("发布者") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv4.setSelected(true);
                itemTitleTv4.setSelected(true);
                itemTitlePostionTv4.setSelected(true);
                showPop("发布者", fabuzheList);
                break;
        }
    }

    /**
     * Unselects the title, position and bottom views of all four tabs. It runs before one tab is
     * highlighted and after an option is chosen.
     */
    private void setState() {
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

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhengwuanli;
    }

    @Override
    public void onError(Object tag, String msg) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEmpty(Object tag) {

    }
}
