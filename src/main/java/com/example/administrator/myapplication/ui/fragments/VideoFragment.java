/*
 * Hosts a two-column staggered video feed with three tabs keyed by typeLabels, and each tab has
 * its own set of filter ids. Tab clicks set the static selectStr and pass it to the presenter. The
 * filter dialog opened from menu_fl uses a per-tab TypeData list; if that list is empty it is
 * first fetched with presenter.loadTypeData, and the static lists then keep it. Filter picks come
 * back as TopDialogToVideoEvent, which sets the current tab's filter id and forwards it to the
 * presenter before a refresh. The presenter's refreshData and loadMoreData replace or append
 * adapter items and close the SmartRefreshLayout indicators.
 */
package com.example.administrator.myapplication.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.TopDialogToVideoEvent;
import com.example.administrator.myapplication.ui.SearchActivity;
import com.example.administrator.myapplication.ui.shipin.ShiPinPresenter;
import com.example.administrator.myapplication.ui.shipin.adapter.Adapter;
import com.example.administrator.myapplication.ui.shipin.bean.Data;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.example.administrator.myapplication.ui.shipin.contract.ShiPinContract;
import com.example.administrator.myapplication.ui.shipin.fragment.TopDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import milarel.ui.PageActivity;

public class VideoFragment extends BaseMvpFragment<ShiPinPresenter> implements ShiPinContract.View {
    /**
     * The three tab keys, with index 1 as the default. Their exact text is also matched by string
     * cases in onEventBus, the item click handler, showDialog, loadTypeData and getTypeList, so a
     * changed label must be changed in all of those too.
     */
    private static String[] typeLabels = {"作品", "不限", "经验"};

    /**
     * Static, so getType and getTypeList can read the current tab without an instance. It is
     * reset to the default tab whenever the view is created.
     */
    private static String selectStr = typeLabels[1];
    //各种类型分类的具体数据
    private static List<TypeData> zuoPinList = new ArrayList<>();
    /**
     * Per-tab caches for the dialog's category data. They are static, so a filled list outlives
     * this fragment instance and later dialog openings skip the fetch.
     */
    private static List<TypeData> buxianList = new ArrayList<>();
    private static List<TypeData> jingyanList = new ArrayList<>();
    //分类的选中保存类
    private static HashMap<String, List<TypeData>> zuopinDataHashMap = new HashMap<>();   //(作品)：父类名+List<TypeData>
    /**
     * Nothing in this class writes to these maps; they are only handed out through the static
     * getters below.
     */
    private static HashMap<String, List<TypeData>> buxianDataHashMap = new HashMap<>();   //(不限)：父类名+List<TypeData>
    private static HashMap<String, List<TypeData>> jingyanDataHashMap = new HashMap<>();  //(经验)：父类名+List<TypeData>
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.menu_fl)
    FrameLayout menu_fl;
    @BindView(R.id.buxian_tv)
    TextView buxianTv;
    @BindView(R.id.buxian_position_tv)
    TextView buxianPositionTv;
    @BindView(R.id.zuopin_tv)
    TextView zuopinTv;
    @BindView(R.id.zuopin_position_tv)
    TextView zuopinPositionTv;
    @BindView(R.id.jingyan_tv)
    TextView jingyanTv;
    @BindView(R.id.jingyan_position_tv)
    TextView jingyanPositionTv;
    @BindView(R.id.search_fl)
    FrameLayout search_fl;
    Adapter adapter;
    private String TAG = VideoFragment.class.getSimpleName();
    private StaggeredGridLayoutManager recyclerViewLayoutManager;
    /**
     * Inflated once in initView and set as the adapter's empty view when a refresh returns no
     * items.
     */
    private View noDataView;

    /**
     * Filter ids used on the typeLabels[1] tab, with -1 meaning no filter. Unlike selectStr, these
     * are instance fields, so every new fragment starts with them cleared.
     */
    private int allroom = -1;
    private int allstyle = -1;
    private int allapartment = -1;

    /**
     * Filter ids used on the typeLabels[0] tab, with -1 meaning no filter.
     */
    private int room = -1;
    private int style = -1;
    private int apartment = -1;

    /**
     * Filter ids used on the typeLabels[2] tab, with -1 meaning no filter.
     */
    private int before_decoration_id = -1;
    private int decoration_id = -1;
    private int after_decoration_id = -1;

    @Override
    protected ShiPinPresenter createPresenter() {
        return new ShiPinPresenter();
    }

    /**
     * 初始化 状态栏
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.top_view)   //view的ID（top_view为当前视频页的最上方View）
                .navigationBarColorInt(Color.WHITE)  //全面屏导航栏颜色, 纯色的导航栏
                .statusBarDarkFont(true, 0.2f)  //状态栏深色字体
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        //添加或去除时候的保持更新
        if (event == null) {
            return;
        }
        // The field to update is chosen first by the current tab and then by father. Example: on
        // the typeLabels[0] tab, father "风格" with typeid 5 and isSelect true sets style to 5, and
        // a later deselect resets it to -1. Each father keeps only one id, so a new pick
        // overwrites the old one. A father that the current tab does not list changes no field but
        // is still forwarded below.
        if (event instanceof TopDialogToVideoEvent) {
            TopDialogToVideoEvent e = (TopDialogToVideoEvent) event;
            String father = e.father; //父类
            int typeid = e.typeid;      //子类TypeId
            boolean isSelect = e.isSelect; //是否选中

            switch (selectStr) {
                case "不限":
                    switch (father) {
                        case "户型":
                            if (isSelect) {
                                allapartment = typeid;
                            } else {
                                allapartment = -1;
                            }
                            break;
                        case "风格":
                            if (isSelect) {
                                allstyle = typeid;
                            } else {
                                allstyle = -1;
                            }
                            break;
                        case "房间":
                            if (isSelect) {
                                allroom = typeid;
                            } else {
                                allroom = -1;
                            }
                            break;
                    }
                    break;
                case "作品":
                    switch (father) {
                        case "户型":
                            if (isSelect) {
                                apartment = typeid;
                            } else {
                                apartment = -1;
                            }
                            break;
                        case "风格":
                            if (isSelect) {
                                style = typeid;
                            } else {
                                style = -1;
                            }
                            break;
                        case "房间":
                            if (isSelect) {
                                room = typeid;
                            } else {
                                room = -1;
                            }
                            break;
                    }
                    break;
                case "经验":
                    switch (father) {
                        case "装修后":
                            if (isSelect) {
                                after_decoration_id = typeid;
                            } else {
                                after_decoration_id = -1;
                            }
                            break;
                        case "装修中":
                            if (isSelect) {
                                decoration_id = typeid;
                            } else {
                                decoration_id = -1;
                            }
                            break;
                        case "装修前":
                            if (isSelect) {
                                before_decoration_id = typeid;
                            } else {
                                before_decoration_id = -1;
                            }
                            break;

                    }
                    break;
            }

            // The presenter gets the new filter before refreshData, so the reload already uses it.
            presenter.setTopSearch(father, typeid, isSelect);
            presenter.refreshData();
        }
    }

    @Override
    public void initView() {
        // Pull-down reloads the first page; pull-up asks the presenter for more with the argument
        // 1.
        smartRefreshLayout
                .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        presenter.loadMoreData(1);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        presenter.refreshData();

                    }
                });

        adapter = new Adapter();
        // Two vertical columns. With gap handling off, items are not moved between columns
        // automatically, so the scroll listener below calls invalidateSpanAssignments on every
        // scroll state change to have spans recomputed.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // No item animator, so replaceData and addData update the grid without change animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerViewLayoutManager.invalidateSpanAssignments();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转视频播放
                Bundle bundle = new Bundle();

                // The bundle carries the adapter's full current list, the tapped position, the tab
                // mapped to a FROMTYPE string, the presenter's static page and all nine filter
                // ids, whichever tab is active. Example: tapping item 3 on the typeLabels[2] tab
                // sends POSTION 3, FROMTYPE "experience" and the current decoration ids, and the
                // six other ids are sent as well.
                bundle.putSerializable("DATA", (Serializable) adapter.getData());
                bundle.putSerializable("POSTION", position);
                if (selectStr.equals("不限")) {
                    bundle.putString(PageActivity.FROMTYPE, "all");
                } else if (selectStr.equals("作品")) {
                    bundle.putString(PageActivity.FROMTYPE, "works");
                } else if (selectStr.equals("经验")) {
                    bundle.putString(PageActivity.FROMTYPE, "experience");
                }

                bundle.putInt(PageActivity.PAGE, ShiPinPresenter.page);
                bundle.putInt(PageActivity.PLAYMODE, 2);                //播放模式

                bundle.putInt(PageActivity.ALLROOM, allroom);          //总搜索 房间
                bundle.putInt(PageActivity.ALLSTYLE, allstyle);        //总搜索 风格
                bundle.putInt(PageActivity.ALLAPARTMENT, allapartment); //总搜索 户型

                bundle.putInt(PageActivity.ROOM, room);                 // 房间
                bundle.putInt(PageActivity.STYLE, style);               //风格
                bundle.putInt(PageActivity.APARTMENT, apartment);       //户型

                bundle.putInt(PageActivity.BEFORE_DECORATION_ID, before_decoration_id);
                bundle.putInt(PageActivity.DECORATION_ID, decoration_id);
                bundle.putInt(PageActivity.AFTER_DECORATION_ID, after_decoration_id);
                Launcher.openActivity(getActivity(), PageActivity.class, bundle);
            }
        });

        // selectStr is static and may still hold a tab from an earlier instance, so it is reset to
        // the default here and the matching tab views are highlighted.
        selectStr = typeLabels[1];
        selectType(buxianTv, buxianPositionTv);
        // The RecyclerView's parent is passed only for layout params; the view is not attached
        // here and is shown later through setEmptyView.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    protected void initData() {
        // autoRefresh starts the refresh animation and fires the onRefresh listener set in
        // initView, which loads the first page.
        smartRefreshLayout.autoRefresh();
    }


    @OnClick({R.id.buxian_tv, R.id.zuopin_tv, R.id.jingyan_tv, R.id.menu_fl, R.id.search_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buxian_tv:
                // Clicking the tab that is already active returns before setSearchStr, so the
                // presenter is not told again.
                if (selectStr.equals(typeLabels[1])) {
                    return;
                }
                selectStr = typeLabels[1];
                selectType(buxianTv, buxianPositionTv);
                presenter.setSearchStr(selectStr);
                break;
            case R.id.zuopin_tv:
                if (selectStr.equals(typeLabels[0])) {
                    return;
                }
                selectStr = typeLabels[0];
                menu_fl.setEnabled(true);
                selectType(zuopinTv, zuopinPositionTv);
                presenter.setSearchStr(selectStr);
                break;
            case R.id.jingyan_tv:
                if (selectStr.equals(typeLabels[2])) {
                    return;
                }
                selectStr = typeLabels[2];
                menu_fl.setEnabled(true);
                selectType(jingyanTv, jingyanPositionTv);
                presenter.setSearchStr(selectStr);
                break;

            case R.id.menu_fl:
                showDialog();
                break;
            case R.id.search_fl:
                Bundle bundle = new Bundle();
                // The "from" value is read by SearchActivity; this screen always passes 6.
                bundle.putInt("from", 6);
                Launcher.openActivity(VideoFragment.this.getActivity(), SearchActivity.class, bundle);
                break;
        }
    }


    /**
     * The first opening on a tab whose cached list is empty asks the presenter for category data,
     * and the dialog then opens from the loadTypeData callback. Later openings show the dialog
     * straight from the static cache.
     */
    private void showDialog() {
        CL.e(TAG, "在这里获取类别数据" + selectStr);

        switch (selectStr) {
            case "作品":
                if (RuleUtils.isEmptyList(zuoPinList)) {
                    presenter.loadTypeData(null);
                } else {
                    showDialog(zuoPinList);
                }
                break;
            case "不限":
                if (RuleUtils.isEmptyList(buxianList)) {
                    presenter.loadTypeData(null);
                } else {
                    showDialog(buxianList);
                }
                break;
            case "经验":
                if (RuleUtils.isEmptyList(jingyanList)) {
                    presenter.loadTypeData(null);
                }else{
                    showDialog(jingyanList);
                }
                break;
        }
    }

    @Override
    public void loadTypeData(List<TypeData> list) {
        // A null or empty result becomes an empty list, so clear and addAll still run and the
        // dialog still opens. The cache stays empty, though, so the next menu tap fetches again.
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        // The result is stored under the tab that is current when it arrives, not the tab that was
        // current when the request was made.
        if ("不限".equals(selectStr)) {
            buxianList.clear();
            buxianList.addAll(list);
            showDialog(buxianList);
        } else if (selectStr.equals("作品")) {
            zuoPinList.clear();
            zuoPinList.addAll(list);
            showDialog(zuoPinList);
        } else if (selectStr.equals("经验")) {
            jingyanList.clear();
            jingyanList.addAll(list);
            showDialog(jingyanList);
        }
    }

    /**
     * Turns off ImmersionBar keyboard handling before showing a new TopDialogFragment as a child
     * fragment, tagged with its class's simple name.
     */
    private void showDialog(List<TypeData> list) {
        ImmersionBar.with(this).keyboardEnable(false).init();
        TopDialogFragment topDialogFragment = new TopDialogFragment();
        topDialogFragment.show(getChildFragmentManager(), TopDialogFragment.class.getSimpleName());
        CL.e(TAG, "显示对话框");
    }

    public static String getType() {
        return selectStr;
    }

    /**
     * Any value other than the first two labels falls through to jingyanList.
     */
    public static List<TypeData> getTypeList() {
        if (selectStr.equals("作品")) {
            return zuoPinList;
        } else if (selectStr.equals("不限")) {
            return buxianList;
        } else {
            return jingyanList;
        }
    }

    public static HashMap<String, List<TypeData>> getZuoPinDataHashMap() {
        return zuopinDataHashMap;
    }

    public static HashMap<String, List<TypeData>> getJingYanDataHashMap() {
        return jingyanDataHashMap;
    }

    public static HashMap<String, List<TypeData>> getBuXianDataHashMap() {
        return buxianDataHashMap;
    }


    /**
     * All six tab views are cleared first, so exactly the chosen label and its indicator stay
     * selected.
     */
    private void selectType(TextView typeTv, TextView positionTv) {
        buxianTv.setSelected(false);
        buxianPositionTv.setSelected(false);
        zuopinTv.setSelected(false);
        zuopinPositionTv.setSelected(false);
        jingyanTv.setSelected(false);
        jingyanPositionTv.setSelected(false);

        typeTv.setSelected(true);
        positionTv.setSelected(true);
    }

    @Override
    public void refreshData(List<Data> videoData) {
        // The refresh indicator is closed as successful before the data is checked. An empty or
        // null result replaces the list with an empty one and shows noDataView.
        smartRefreshLayout.finishRefresh(true);//传入false表示刷新失败

        if (RuleUtils.isEmptyList(videoData)) {
            videoData = new ArrayList<>();
            adapter.replaceData(videoData);
            adapter.setEmptyView(noDataView);
        } else {
            adapter.replaceData(videoData);
        }
    }

    @Override
    public void loadMoreData(List<Data> videoData) {
        // Closes the load-more indicator as successful; a null or empty page appends nothing.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(videoData)) {
            videoData = new ArrayList<>();
        }
        adapter.addData(videoData);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }


}
