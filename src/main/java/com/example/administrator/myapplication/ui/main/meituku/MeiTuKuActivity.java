/*
 * Shows a gallery of results in a two-column staggered list that refreshes and pages through
 * SmartRefreshLayout, with five filter tabs above it. Tabs one to three open a three-column grid
 * of options and tabs four and five open a list of option groups. Option lists are cached in
 * fields; when a cache is empty the presenter is asked for that type, and the options arrive
 * through loadData or loadYingZhuangAndRuanZhuangData. Each picked option goes into selectList,
 * which keeps one entry per type in sortType order, is shown as removable chips and is handed to
 * presenter.setSearchList after every change. Results arrive through refreshData and loadMoreData,
 * and collect events from the event bus patch single rows.
 */
package com.example.administrator.myapplication.ui.main.meituku;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.ShouCangEvent;
import com.example.administrator.myapplication.ui.SearchActivity;
import com.example.administrator.myapplication.ui.main.meituku.adapter.ListAdapter;
import com.example.administrator.myapplication.ui.main.meituku.adapter.SelectAdapter;
import com.example.administrator.myapplication.ui.main.meituku.adapter.SpacalTypeDataAdapter;
import com.example.administrator.myapplication.ui.main.meituku.adapter.TypeAdapter;
import com.example.administrator.myapplication.ui.main.meituku.bean.Data;
import com.example.administrator.myapplication.ui.main.meituku.bean.ListBean;
import com.example.administrator.myapplication.ui.main.meituku.bean.SpacalTypeData;
import com.example.administrator.myapplication.ui.main.meituku.bean.TypeData;
import com.example.administrator.myapplication.ui.main.meituku.contract.MeiTuContract;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MeiTuKuActivity extends BaseActivity<MeiTuPresenter> implements MeiTuContract.View, View.OnClickListener {

    private String TAG = MeiTuKuActivity.class.getSimpleName();
    /**
     * type
     */
    String title, selectType;
    /**
     * Read from the ID extra, 0 when absent, and passed with title to presenter.setFrom.
     */
    int id;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_fl)
    FrameLayout search_fl;
    /**
     * tab
     */
    @BindView(R.id.item_rl_1)
    RelativeLayout itemRl1;
    @BindView(R.id.item_bottom_tv_1)
    TextView itemBottomTv1;
    @BindView(R.id.item_title_tv_1)
    TextView itemTitleTv1;
    @BindView(R.id.item_title_postion_tv_1)
    TextView itemTitlePostionTv1;
    /**
     * tab
     */
    @BindView(R.id.item_rl_2)
    RelativeLayout itemRl2;
    @BindView(R.id.item_bottom_tv_2)
    TextView itemBottomTv2;
    @BindView(R.id.item_title_tv_2)
    TextView itemTitleTv2;
    @BindView(R.id.item_title_postion_tv_2)
    TextView itemTitlePostionTv2;
    /**
     * tab
     */
    @BindView(R.id.item_rl_3)
    RelativeLayout itemRl3;
    @BindView(R.id.item_bottom_tv_3)
    TextView itemBottomTv3;
    @BindView(R.id.item_title_tv_3)
    TextView itemTitleTv3;
    @BindView(R.id.item_title_postion_tv_3)
    TextView itemTitlePostionTv3;
    /**
     * tab
     */
    @BindView(R.id.item_rl_4)
    RelativeLayout itemRl4;
    @BindView(R.id.item_bottom_tv_4)
    TextView itemBottomTv4;
    @BindView(R.id.item_title_tv_4)
    TextView itemTitleTv4;
    @BindView(R.id.item_title_postion_tv_4)
    TextView itemTitlePostionTv4;
    /**
     * tab
     */
    @BindView(R.id.item_rl_5)
    RelativeLayout itemRl5;
    @BindView(R.id.item_bottom_tv_5)
    TextView itemBottomTv5;
    @BindView(R.id.item_title_tv_5)
    TextView itemTitleTv5;
    @BindView(R.id.item_title_postion_tv_5)
    TextView itemTitlePostionTv5;
    /**
     * TYPE
     */
    @BindView(R.id.show_type_rv)
    RecyclerView show_type_rv;
    @BindView(R.id.show_yingzhuangtype_rv)
    RecyclerView show_yingzhuangtype_rv;
    @BindView(R.id.meituku_head_ll)
    LinearLayout meituku_head_ll;
    /**
     * Adapter for the option grid of the 空间, 风格 and 户型 tabs, while spacalTypeDataAdapter drives
     * the grouped list of the 硬装 and 软装 tabs.
     */
    TypeAdapter showTypeAdapter;
    SpacalTypeDataAdapter spacalTypeDataAdapter;
    /**
     * recyclerView
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.select_type_rv)
    RecyclerView select_type_rv;
    /**
     * selectAdapter shows the chosen options as removable chips, and listAdapter holds the search
     * results.
     */
    SelectAdapter selectAdapter;
    ListAdapter listAdapter;

    /**
     * Current filter choices, holding at most one entry per getType() value and kept sorted by
     * sortType 1 to 5; the same list is shown by selectAdapter and passed to the presenter.
     */
    ArrayList<TypeData> selectList = new ArrayList<>();

    /**
     * Per-tab option caches; an empty cache makes the next tab click ask the presenter instead of
     * opening the panel.
     */
    List<TypeData> kongjianList = new ArrayList<>();
    List<TypeData> fenggeList = new ArrayList<>();
    List<TypeData> huxingList = new ArrayList<>();
    List<SpacalTypeData> yingzhuangList = new ArrayList<>();
    List<SpacalTypeData> ruanzhuangList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.ac_meituku;
    }

    @Override
    protected MeiTuPresenter createPresenter() {
        return new MeiTuPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        // Expects the launching intent to carry extras.
        title = bundle.getString("TITLE");
        id = bundle.getInt("ID", 0);
    }

    @Override
    public void initView() {
        // Concatenating with an empty string turns a missing title into the text null instead of
        // throwing.
        toolbar.setTitle("" + title);
        setSupportActionBar(toolbar);
        // Hides the base activity's own top bar, so the toolbar set just above is the only title
        // bar shown.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 给左上角图标的左边加上一个返回的图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-down asks the presenter for a fresh first page and pull-up for the next page; the
        // answers come back through refreshData, loadMoreData or onError, which end the matching
        // spinner.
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
        /**
         * type
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        show_type_rv.setLayoutManager(gridLayoutManager);
        showTypeAdapter = new TypeAdapter();
        show_type_rv.setAdapter(showTypeAdapter);

        itemRl1.setOnClickListener(this);
        itemRl2.setOnClickListener(this);
        itemRl3.setOnClickListener(this);
        itemRl4.setOnClickListener(this);
        itemRl5.setOnClickListener(this);

        showTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped option is stamped with the open panel's type and a sortType of 1, 2
                // or 3, which fixes its chip position; an unmatched type leaves sortType as it
                // was.
                TypeData typeData = showTypeAdapter.getItem(position);
                typeData.setType(selectType);
                switch (selectType) {
                    case "空间":
                        typeData.setSortType(1);
                        break;
                    case "风格":
                        typeData.setSortType(2);
                        break;
                    case "户型":
                        typeData.setSortType(3);
                        break;
                    default:
                        break;
                }
                addSelectList(typeData);
                // Clears the tab highlights and hides the grid, so the panel closes once a choice
                // is made.
                setState();
                show_type_rv.setVisibility(View.GONE);
            }
        });
        /**
         * yingzhuang type
         */
        spacalTypeDataAdapter = new SpacalTypeDataAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        show_yingzhuangtype_rv.setLayoutManager(manager);
        show_yingzhuangtype_rv.setAdapter(spacalTypeDataAdapter);
        spacalTypeDataAdapter.setOnMyItemClickLisenter(new SpacalTypeDataAdapter.OnMyItemClickLisenter() {
            @Override
            public void onItemClick(TypeData typeData) {
                // Same flow as the grid handler, but the sortType is 4 or 5, so these chips always
                // sort after the 空间, 风格 and 户型 ones.
                typeData.setType(selectType);
                switch (selectType) {
                    case "硬装":
                        typeData.setSortType(4);
                        break;
                    case "软装":
                        typeData.setSortType(5);
                        break;
                    default:
                        break;
                }
                addSelectList(typeData);
                setState();
                show_yingzhuangtype_rv.setVisibility(View.GONE);
            }
        });

        /**
         *  selectAdapter
         */
        selectAdapter = new SelectAdapter();
        select_type_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        select_type_rv.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a chip child view removes that option from selectList by equals,
                // refreshes the chips, hides the chip row when nothing is left and sends the
                // shorter list to the presenter.
                CL.e(TAG, "selectList 有数据：" + selectList.size() + ",position:" + position);
                TypeData typeData = selectAdapter.getItem(position);
                selectList.remove(typeData);
                selectAdapter.replaceData(selectList);
                if (RuleUtils.isEmptyList(selectList)) {
                    select_type_rv.setVisibility(View.GONE);
                } else {
                    select_type_rv.setVisibility(View.VISIBLE);
                }
                presenter.setSearchList(selectList);
            }
        });

        /**
         * listAdapter
         */

        listAdapter = new ListAdapter();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged calls from collect events redraw the row in
        // place without a change animation.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(listAdapter);

        // Gives the presenter the title and id from the extras so its requests know where the
        // screen was opened from.
        presenter.setFrom(title, id);

        // Inflated against the list's parent for layout params but not attached; it only appears
        // once set as the adapter's empty view in refreshData.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the tapped result.
                LauncherUtils.toMeiTuKuDetails(MeiTuKuActivity.this, listAdapter.getData().get(position).getId());
            }
        });

        search_fl.setVisibility(View.GONE);
    }

    private View notDataView;

    /**
     * Replaces any choice of the same type, adds the new one and re-sorts by sortType. Example:
     * with [空间 A(1), 户型 C(3)], picking 风格 B(2) finds no match and sorts to [A, B, C]; picking 空间 D
     * next removes A at index 0 and sorts to [D, B, C].
     */
    private void addSelectList(TypeData typeData) {
        /**
         * 把相同类型的去掉
         */
        int retain = continueObject(typeData);
        if (retain != -1) {
            selectList.remove(retain);
        }

        selectList.add(typeData);
        // Collections.sort is stable, so entries with equal sortType keep their insertion order.
        Collections.sort(selectList, new Comparator<TypeData>() {
            @Override
            public int compare(TypeData t1, TypeData t2) {
                if (t1.getSortType() > t2.getSortType()) {
                    return 1;
                } else if (t1.getSortType() == t2.getSortType()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // After every change the chip row is refreshed, hidden when empty, and the presenter gets
        // the updated list for its next search.
        selectAdapter.replaceData(selectList);
        if (RuleUtils.isEmptyList(selectList)) {
            select_type_rv.setVisibility(View.GONE);
        } else {
            select_type_rv.setVisibility(View.VISIBLE);
        }
        presenter.setSearchList(selectList);

    }

    /**
     * Returns the index of the first choice whose type equals data's type, or -1; because
     * addSelectList keeps one entry per type, at most one index can match.
     */
    private int continueObject(TypeData data) {
        for (int i = 0; i < selectList.size(); i++) {
            if (data.getType().equals(selectList.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void initData() {
        // Starts the refresh animation, which fires onRefresh and so presenter.refreshData for the
        // first page.
        smartRefreshLayout.autoRefresh();
    }


    /**
     * Records the type first, so that when the options for an empty cache come back through
     * loadData, and when one of them is clicked, selectType already names this tab. If the cache
     * is empty the presenter is asked for it and the panel stays closed for now.
     */
    private void showPop(String type, List<TypeData> mList) {

        selectType = type;

        CL.e(TAG, "list里面有多少数据：" + mList);

        if (RuleUtils.isEmptyList(mList)) {
            presenter.setTypeStr(type);
            return;
        }

        showPop(mList);
    }

    /**
     * Clears every check flag and then rechecks options matching a current choice by both
     * dict_name and id, so a reopened panel reflects selectList; it then hides the grouped list
     * and shows the grid.
     */
    private void showPop(List<TypeData> mList) {

        for (TypeData type : mList) {
            type.setCheck(false);
        }

        for (TypeData data : selectList) {
            for (TypeData temp : mList) {
                if (temp.getDict_name().equals(data.getDict_name()) && temp.getId() == data.getId()) {
                    temp.setCheck(true);
                    break;
                }
            }
        }


        show_yingzhuangtype_rv.setVisibility(View.GONE);
        show_type_rv.setVisibility(View.VISIBLE);
        showTypeAdapter.replaceData(mList);
    }

    /**
     * Same flow as showPop for the 硬装 and 软装 tabs: set selectType, request the data when the cache
     * is empty, otherwise open the grouped panel.
     */
    public void showYingZhuangOrRuanZhuangPop(String type, List<SpacalTypeData> mList) {
        selectType = type;

        CL.e(TAG, "list里面有多少数据：" + mList);
        if (RuleUtils.isEmptyList(mList)) {
            presenter.setYingZhuangAndRuanZhuangTypeStr(type);
            return;
        }

        showYingZhuangOrRuanZhuangPop(mList);
    }

    /**
     * For each group with children, each child gets the group's dict_name as its father name and a
     * check flag recomputed against selectList by dict_name and id; groups with no children are
     * skipped.
     */
    public void showYingZhuangOrRuanZhuangPop(List<SpacalTypeData> mList) {

        for (SpacalTypeData data : mList) {
            List<TypeData> nextList = data.next_list;
            if (RuleUtils.isEmptyList(nextList)) {
                continue;
            }

            for (TypeData temp : nextList) {
                temp.setFatherName(data.dict_name);
                temp.setCheck(false);
            }

            for (TypeData typeData : selectList) {
                for (TypeData temp : nextList) {
                    if (temp.getDict_name().equals(typeData.getDict_name()) && temp.getId() == typeData.getId()) {
                        temp.setCheck(true);
                        break;
                    }
                }
            }


        }

        // Only one of the two option panels is visible at a time.
        show_type_rv.setVisibility(View.GONE);
        show_yingzhuangtype_rv.setVisibility(View.VISIBLE);
        spacalTypeDataAdapter.replaceData(mList);
    }

    /**
     * listBeans 就是3个种复合类型的list
     *
     * @param type
     * @param listBeans
     */
    @Override
    public void loadData(String type, List<TypeData> listBeans) {

        // The options are copied into the matching cache so later clicks on that tab open straight
        // from the cache; an unknown type updates no cache but the options are still shown.
        switch (type) {
            case "空间":
                kongjianList.clear();
                kongjianList.addAll(listBeans);
                break;
            case "风格":
                fenggeList.clear();
                fenggeList.addAll(listBeans);
                break;
            case "户型":
                huxingList.clear();
                huxingList.addAll(listBeans);
                break;
            default:
                break;
        }
        CL.e(TAG, "type:" + type + "请求返回的数据有:" + listBeans.size());
        // Opens the grid without setting selectType, relying on showPop(String, List) having set
        // it before the request.
        showPop(listBeans);
    }

    @Override
    public void loadYingZhuangAndRuanZhuangData(String type, List<SpacalTypeData> listBeans) {
        switch (type) {
            case "硬装":
                yingzhuangList.clear();
                // The cache now refers to the list passed in rather than to a copy; the clear
                // empties only the old list.
                yingzhuangList = listBeans;
                break;
            case "软装":
                ruanzhuangList.clear();
                ruanzhuangList = listBeans;
                break;
            default:
                break;
        }

        showYingZhuangOrRuanZhuangPop(listBeans);
    }

    @Override
    public void refreshData(Data data) {
        // Marks the pull-down as finished successfully before the data is applied.
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = data.getList();
        // A null list is treated as empty, so the no-data view is shown instead of throwing.
        if (listBeans == null) {
            listBeans = new ArrayList<>();
        }
        if (RuleUtils.isEmptyList(listBeans)) {
            listAdapter.setEmptyView(notDataView);
            // drop the previous results so the empty view becomes visible
            listAdapter.replaceData(listBeans);
        } else {
            // A non-empty page replaces all earlier results, since a refresh always starts again
            // from the first page.
            listAdapter.replaceData(listBeans);
        }
        CL.e(TAG, "listBeans===" + listBeans.size());

    }

    @Override
    public void loadMoreData(Data data) {
        // A null page is treated as empty, so nothing is appended and the list stays as it was.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> listBeans = data.getList();
        if (listBeans == null) {
            listBeans = new ArrayList<>();
        }
        CL.e(TAG, "更多:" + listBeans.size());
        listAdapter.addData(listBeans);
    }

    @Override
    public void onError(Object type, String msg) {
        // Both spinners are ended as failed because the type argument is not used to tell which
        // request failed; the message is shown as a toast.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEmpty(Object type) {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;
        // Only ShouCangEvent changes this screen; other events are left to the base class.
        if (event instanceof ShouCangEvent) {
            ShouCangEvent ev = (ShouCangEvent) event;
            setState(ev.id, ev.shoucangOrQuXiaoShouCang);
        }
    }

    /**
     * Finds the first result with this id and flips its collected state, adjusting the count by
     * one and redrawing just that row. Example: collect_num 7 with true becomes is_collect "1" and
     * 8; with false it becomes "0" and 6. Ids not in the list change nothing.
     */
    private void setState(int id, boolean shoucangOrQuXiaoShouCang) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            ListBean listBean = listAdapter.getData().get(i);
            if (listBean.getId() == id) {
                if (shoucangOrQuXiaoShouCang) {
                    listBean.setIs_collect("1");
                    listBean.setCollect_num(listBean.getCollect_num() + 1);
                } else {
                    listBean.setIs_collect("0");
                    listBean.setCollect_num(listBean.getCollect_num() - 1);
                }

                listAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab clears all highlights and hides the other kind of panel; a second click on the
        // tab whose panel is open closes it and leaves no tab highlighted, otherwise the tab is
        // highlighted and its panel opened.
        switch (v.getId()) {
            case R.id.item_rl_1:
                setState();
                show_yingzhuangtype_rv.setVisibility(View.GONE);
                // Example: after 空间 opened the grid, clicking 空间 again finds selectType equal to
                // 空间 with the grid visible and only closes it; clicking 风格 instead switches the
                // grid to the 风格 options.
                if (selectType != null && selectType.equals("空间") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv1.setSelected(true);
                itemTitleTv1.setSelected(true);
                itemTitlePostionTv1.setSelected(true);
                showPop("空间", kongjianList);

                break;

            case R.id.item_rl_2:
                setState();
                show_yingzhuangtype_rv.setVisibility(View.GONE);
                if (selectType != null && selectType.equals("风格") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv2.setSelected(true);
                itemTitleTv2.setSelected(true);
                itemTitlePostionTv2.setSelected(true);
                CL.e(TAG, "风格里面有数据:" + fenggeList.size());
                showPop("风格", fenggeList);

                break;
            case R.id.item_rl_3:
                setState();
                show_yingzhuangtype_rv.setVisibility(View.GONE);
                if (selectType != null && selectType.equals("户型") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv3.setSelected(true);
                itemTitleTv3.setSelected(true);
                itemTitlePostionTv3.setSelected(true);
                showPop("户型", huxingList);
                break;
            case R.id.item_rl_4:
                //硬装
                setState();
                show_type_rv.setVisibility(View.GONE);
                // The 硬装 and 软装 tabs check the grouped list instead of the grid when deciding
                // whether to toggle closed.
                if (selectType != null && selectType.equals("硬装") && show_yingzhuangtype_rv.getVisibility() == View.VISIBLE) {
                    show_yingzhuangtype_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv4.setSelected(true);
                itemTitleTv4.setSelected(true);
                itemTitlePostionTv4.setSelected(true);
                showYingZhuangOrRuanZhuangPop("硬装", yingzhuangList);
                break;

            case R.id.item_rl_5:
                //软装
                setState();
                show_type_rv.setVisibility(View.GONE);
                if (selectType != null && selectType.equals("软装") && show_yingzhuangtype_rv.getVisibility() == View.VISIBLE) {
                    show_yingzhuangtype_rv.setVisibility(View.GONE);
                    return;
                }
                itemBottomTv5.setSelected(true);
                itemTitleTv5.setSelected(true);
                itemTitlePostionTv5.setSelected(true);
                showYingZhuangOrRuanZhuangPop("软装", ruanzhuangList);
                break;
        }
    }

    /**
     * Clears the selected state of the bottom bar, title and arrow views of all five tabs, both
     * before one tab is highlighted and after an option is chosen.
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
        itemBottomTv5.setSelected(false);
        itemTitleTv5.setSelected(false);
        itemTitlePostionTv5.setSelected(false);

    }

    @OnClick(R.id.search_fl)
    public void clcik() {
        Bundle bundle = new Bundle();
        // Opens the search screen with a from value of 5 in the bundle.
        bundle.putInt("from", 5);
        Launcher.openActivity(this, SearchActivity.class, bundle);
    }
}
