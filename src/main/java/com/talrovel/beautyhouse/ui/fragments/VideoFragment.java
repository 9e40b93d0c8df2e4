/*
 * Shows a two-column staggered grid of video items that is filtered first by one of three top
 * labels and then by category selections arriving as TopDialogToVideoEvent on the event bus.
 * ShiPinPresenter does the loading, and its results come back through refreshData, loadMoreData
 * and loadTypeData. A side drawer holds two child fragments, and the tab bar or the active label
 * chooses which one is visible. The active label lives in the static selectStr, which is read by
 * event handling, item clicks, category caching and the static accessors. Clicking an item opens
 * PageActivity with the loaded list, the position, the current page and every stored filter id.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.TopDialogToVideoEvent;
import com.talrovel.beautyhouse.event.VideoClassSeleEvent;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.shipin.ShiPinPresenter;
import com.talrovel.beautyhouse.ui.shipin.adapter.Adapter;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.talrovel.beautyhouse.ui.shipin.contract.ShiPinContract;
import com.talrovel.beautyhouse.ui.shipin.fragment.TopDialogFragment;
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

import org.greenrobot.eventbus.EventBus;

import milarel.ui.PageActivity;

/**
 * Implements the view half of ShiPinContract, so all list and category data reaches this fragment
 * as presenter callbacks rather than return values.
 */
public class VideoFragment extends BaseMvpFragment<ShiPinPresenter>
        implements ShiPinContract.View {
    private String TAG = VideoFragment.class.getSimpleName();
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.dl_layout)
    DrawerLayout dl_layout;

    @BindView(R.id.menu_fl)
    FrameLayout menu_fl;

    @BindView(R.id.zuopin_tv)
    TextView zuopinTv;
    @BindView(R.id.zuopin_position_tv)
    TextView zuopinPositionTv;
    @BindView(R.id.buxian_tv)
    TextView buxianTv;
    @BindView(R.id.buxian_position_tv)
    TextView buxianPositionTv;
    @BindView(R.id.jingyan_tv)
    TextView jingyanTv;
    @BindView(R.id.jingyan_position_tv)
    TextView jingyanPositionTv;
    /**
     * Index order matters: 0 goes with the zuopin views, 1 (the default) with the buxian views,
     * and 2 with the jingyan views. onClick compares against these entries, but onEventBus,
     * showDialog, loadTypeData and the item-click handler use the same text as literals, so
     * renaming one means renaming all.
     */
    private static String[] filterLabels = {"作品", "不限", "经验"};
    /**
     * Static, so the static accessors can read it. initView resets it to 不限 along with the tab
     * state and the highlighted label.
     */
    private static String selectStr = filterLabels[1];

    /**
     * Room, style and apartment ids chosen while 不限 is active, with -1 meaning nothing is
     * selected; they are separate from the 作品 fields below, so each label keeps its own choices.
     */
    private int allroom = -1;
    private int allstyle = -1;
    private int allapartment = -1;

    /**
     * Room, style and apartment are the 作品 selections, but the three decoration-stage ids are
     * shared: both the 不限 and the 经验 branches of onEventBus write them.
     */
    private int room = -1;
    private int style = -1;
    private int apartment = -1;
    private int before_decoration_id = -1;
    private int decoration_id = -1;
    private int after_decoration_id = -1;
    @BindView(R.id.search_fl)
    FrameLayout search_fl;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    /**
     * Created or recovered lazily by initSJZPFragment and initZXJYFragment; null until the first
     * of those calls.
     */
    private Left_sjzpFragment left_sjzpFragment;
    private Left_zxjyFragment left_zxjyFragment;


    /**
     * Category lists cached per label and filled in place by loadTypeData; being static, they
     * outlive any single fragment instance and can be returned by getTypeList.
     */
    private static List<TypeData> zuoPinList = new ArrayList<>();
    private static List<TypeData> buxianList = new ArrayList<>();
    private static List<TypeData> jingyanList = new ArrayList<>();

    /**
     * Handed out by the static getters further down, one map per label.
     */
    private static HashMap<String, List<TypeData>> zuopinDataHashMap = new HashMap<>();
    private static HashMap<String, List<TypeData>> buxianDataHashMap = new HashMap<>();
    private static HashMap<String, List<TypeData>> jingyanDataHashMap = new HashMap<>();


    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected ShiPinPresenter createPresenter() {
        return new ShiPinPresenter();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true,0.2f)
                .init();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        if (event instanceof TopDialogToVideoEvent) {
            String father = ((TopDialogToVideoEvent) event).father;
            int typeid = ((TopDialogToVideoEvent) event).typeid;
            int typeid02 = ((TopDialogToVideoEvent) event).typeid02;
            boolean isSelect = ((TopDialogToVideoEvent) event).isSelect;

            switch (selectStr) {

                case "不限": {
                    switch (father) {
                        case "房间": {
                            if (isSelect) {
                                allroom = typeid;
                            } else {
                                allroom = -1;
                            }
                        }
                        break;
                        case "风格": {
                            if (isSelect) {
                                allstyle = typeid;
                            } else {
                                allstyle = -1;
                            }
                        }
                        break;
                        case "户型": {
                            if (isSelect) {
                                allapartment = typeid;
                            } else {
                                allapartment = -1;
                            }
                        }
                        break;
                        case "装修前": {
                            if (isSelect) {
                                before_decoration_id = typeid02;
                            } else {
                                before_decoration_id = -1;
                            }
                        }
                        break;
                        case "装修中": {
                            if (isSelect) {
                                decoration_id = typeid02;
                            } else {
                                decoration_id = -1;
                            }
                        }
                        break;
                        case "装修后": {
                            if (isSelect) {
                                after_decoration_id = typeid02;
                            } else {
                                after_decoration_id = -1;
                            }
                        }
                        break;
                    }
                }
                break;
                // Under 作品 only the room, style and apartment keys are matched, so a
                // decoration-stage event changes no field here but still reaches the presenter
                // below.
                case "作品": {
                    switch (father) {
                        case "房间": {
                            if (isSelect) {
                                room = typeid;
                            } else {
                                room = -1;
                            }
                        }
                        break;
                        case "风格": {
                            if (isSelect) {
                                style = typeid;
                            } else {
                                style = -1;
                            }
                        }
                        break;
                        case "户型": {
                            if (isSelect) {
                                apartment = typeid;
                            } else {
                                apartment = -1;
                            }
                        }
                        break;

                    }
                }
                break;
                // Under 经验 only the decoration-stage keys are matched, and they write the same
                // fields as the 不限 branch.
                case "经验": {
                    switch (father) {
                        case "装修前": {
                            if (isSelect) {
                                before_decoration_id = typeid02;
                            } else {
                                before_decoration_id = -1;
                            }
                        }
                        break;
                        case "装修中": {
                            if (isSelect) {
                                decoration_id = typeid02;
                            } else {
                                decoration_id = -1;
                            }
                        }
                        break;
                        case "装修后": {
                            if (isSelect) {
                                after_decoration_id = typeid02;
                            } else {
                                after_decoration_id = -1;
                            }
                        }
                        break;

                    }
                }
            }


            // The presenter receives the raw selection whatever the branch did, then reloads; the
            // local fields are read only when building the item-click Bundle.
            presenter.setTopSearch(father, typeid, typeid02, isSelect);
            presenter.refreshData();

        }
    }

    /**
     * Created in initView; refreshData and loadMoreData dereference it, so they depend on initView
     * having run.
     */
    Adapter adapter;
    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {


            tabLayout.addTab(tabLayout.newTab().setText("设计作品"));
            tabLayout.addTab(tabLayout.newTab().setText("装修经验"));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Switching tabs only changes which child fragment is visible in ll_left; once
                    // added, both stay in the fragment manager.
                    switch (tab.getPosition()) {
                        case 0: {
                            initSJZPFragment();
                        }
                        break;
                        case 1: {
                            initZXJYFragment();
                        }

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

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both gestures go to the presenter; the results arrive later in loadMoreData or
                // refreshData, and those end the matching animation.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();

            }
        });
        adapter = new Adapter();
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // spans to close gaps, which would make items jump while scrolling.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager
                .GAP_HANDLING_NONE);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, replaceData and addData swap content without fade or move
        // animations.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(adapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are paused during any drag or fling and resumed once scrolling
                // settles to idle, so images are not decoded mid-scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // load image
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    // cancel load
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();

                }
            }
        });
        //item点击时候跳转到新的activity里面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the adapter's whole current list plus the tapped position, so
                // PageActivity gets every loaded item and not just the tapped one; the label sets
                // FROMTYPE, for example 经验 gives "experience", and unset filters travel as -1.
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA",(Serializable) adapter.getData());
                bundle.putSerializable("POSTION",position);
                if (selectStr.equals("不限")) {
                    bundle.putString(PageActivity.FROMTYPE,"all");
                } else if (selectStr.equals("作品")) {
                    bundle.putString(PageActivity.FROMTYPE,"works");
                }else if (selectStr.equals("经验")) {
                    bundle.putString(PageActivity.FROMTYPE,"experience");
                }
                bundle.putInt(PageActivity.PAGE,ShiPinPresenter.page);
                bundle.putInt(PageActivity.PLAYMODE,PageActivity.PLAYMODE_MULT);
                bundle.putInt(PageActivity.ALLROOM,allroom);
                bundle.putInt(PageActivity.ALLSTYLE,allstyle);
                bundle.putInt(PageActivity.ALLAPARTMENT,allapartment);

                bundle.putInt(PageActivity.ROOM,room);
                bundle.putInt(PageActivity.STYLE,style);
                bundle.putInt(PageActivity.APARTMENT,apartment);
                bundle.putInt(PageActivity.BEFORE_DECORATION_ID,before_decoration_id);
                bundle.putInt(PageActivity.DECORATION_ID,decoration_id);
                bundle.putInt(PageActivity.AFTER_DECORATION_ID,after_decoration_id);
                Launcher.openActivity(getActivity(), PageActivity.class,bundle);
            }
        });
        selectStr = filterLabels[1];
        selectType(buxianTv,buxianPositionTv);
        // Inflated against the RecyclerView's parent only for layout params (attach is false);
        // refreshData later installs it as the adapter's empty view.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        // Order matters: each call hides both children and shows its own, so calling the 装修经验 one
        // first and the 设计作品 one second adds both and leaves the 设计作品 content visible, matching
        // tab 0.
        initZXJYFragment();
        initSJZPFragment();

        //点击设计作品，立刻展示对应类型的数据
        tabLayout.getTabAt(0).select();
    }

    private StaggeredGridLayoutManager recyclerViewLayoutManager;
    @Override
    protected void initData() {
        // autoRefresh runs the refresh animation and fires onRefresh, so the first load goes
        // through presenter.refreshData just like a pull.
        smartRefreshLayout.autoRefresh();
    }
    private View noDataView;

    @OnClick({R.id.zuopin_tv, R.id.buxian_tv, R.id.jingyan_tv, R.id.menu_fl,R.id.search_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zuopin_tv: {
                if (selectStr.equals(filterLabels[0])) {
                    return;
                }
                // The tab is selected before selectStr changes, so onTabSelected (fired only when
                // the tab really changes) runs while the old label is still active.
                tabLayout.setVisibility(View.GONE);
                tabLayout.getTabAt(0).select();
                selectStr = filterLabels[0];
                menu_fl.setEnabled(true);
                selectType(zuopinTv,zuopinPositionTv);
                presenter.setSearchStr(selectStr);
                EventBus.getDefault().post(new VideoClassSeleEvent(""));
                break;
            }
            case R.id.buxian_tv: {
                if (selectStr.equals(filterLabels[1])) {
                    return;
                }
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.getTabAt(0).select();
                selectStr = filterLabels[1];
                selectType(buxianTv,buxianPositionTv);
                presenter.setSearchStr(selectStr);
                EventBus.getDefault().post(new VideoClassSeleEvent(""));
                break;
            }
            case R.id.jingyan_tv: {
                if (selectStr.equals(filterLabels[2])) {
                    return;
                }
                tabLayout.setVisibility(View.GONE);
                tabLayout.getTabAt(1).select();
                selectStr = filterLabels[2];
                menu_fl.setEnabled(true);
                selectType(jingyanTv,jingyanPositionTv);
                presenter.setSearchStr(selectStr);
                EventBus.getDefault().post(new VideoClassSeleEvent(""));
                break;
            }

            case R.id.menu_fl: {
                dl_layout.openDrawer(Gravity.LEFT);
                break;
            }
            case R.id.search_fl: {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 6);
                Launcher.openActivity(getActivity(), SearchActivity.class, bundle);
                break;
            }

            default:
                break;
        }
    }

    private void initSJZPFragment(){
        // The transaction is committed asynchronously, so the fragment field is set at once but
        // the fragment is attached later.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Looking the fragment up by tag (its simple class name, the same tag used in add) reuses
        // an instance the child fragment manager already holds before a new one is made.
        if(null==left_sjzpFragment){
            left_sjzpFragment=(Left_sjzpFragment) getChildFragmentManager().findFragmentByTag(Left_sjzpFragment.class.getSimpleName());
        }
        if(null==left_sjzpFragment){
            left_sjzpFragment=Left_sjzpFragment.newInstance("0");
            ft.add(R.id.ll_left,left_sjzpFragment,Left_sjzpFragment.class.getSimpleName());
        }

        // Hiding both and then showing this one in the same transaction leaves it visible even
        // when it was just hidden, because the operations apply in order.
        hideFragment(ft);
        ft.show(left_sjzpFragment);
        ft.commit();
    }
    private void initZXJYFragment(){
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if(null==left_zxjyFragment){
            left_zxjyFragment=(Left_zxjyFragment) getChildFragmentManager().findFragmentByTag(Left_zxjyFragment.class.getSimpleName());
        }
        if(null==left_zxjyFragment){
            left_zxjyFragment=Left_zxjyFragment.newInstance("0");
            ft.add(R.id.ll_left,left_zxjyFragment,Left_zxjyFragment.class.getSimpleName());
        }

        hideFragment(ft);
        ft.show(left_zxjyFragment);
        ft.commit();
    }
    /**
     * The null checks let this run before either child exists: on the first initZXJYFragment call
     * only the 装修经验 fragment is hidden, then shown again by the caller.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (null != left_sjzpFragment) {
            ft.hide(left_sjzpFragment);
        }
        if (null != left_zxjyFragment) {
            ft.hide(left_zxjyFragment);
        }
    }
    /**
     * Uses the cached list for the active label when it has items; otherwise it asks the
     * presenter, whose answer comes back through loadTypeData, which caches it and opens the
     * dialog.
     */
    private void showDialog(){
        CL.e(TAG, "在这里获取类别数据" + selectStr);
        switch (selectStr) {
            case "作品": {
                if (RuleUtils.isEmptyList(zuoPinList)) {
                    presenter.loadTypeData(null);
                } else {
                    showDialog(zuoPinList);
                }
                break;
            }
            case "不限": {
                if (RuleUtils.isEmptyList(buxianList)) {
                    presenter.loadTypeData(null);
                } else {
                    showDialog(buxianList);
                }
                break;
            }
            case "经验": {
                if (RuleUtils.isEmptyList(jingyanList)) {
                    presenter.loadTypeData(null);
                } else {
                    showDialog(jingyanList);
                }
                break;
            }
        }
    }
    @Override
    public void loadTypeData(List<TypeData> typeDataList) {
        if (RuleUtils.isEmptyList(typeDataList)) {
            typeDataList = new ArrayList<>();
        }
        if ("不限".equals(selectStr)) {
            buxianList.clear();
            buxianList.addAll(typeDataList);
            showDialog(buxianList);
        } else if (selectStr.equals("作品")) {
            zuoPinList.clear();
            zuoPinList.addAll(typeDataList);
            showDialog(zuoPinList);
        } else if (selectStr.equals("经验")) {
            jingyanList.clear();
            jingyanList.addAll(typeDataList);
            showDialog(jingyanList);
        }
    }

    /**
     * Turns off ImmersionBar's keyboard handling, then shows a new TopDialogFragment tagged with
     * its class name in the child fragment manager; each call builds a fresh dialog instance.
     */
    private void showDialog(List<TypeData> typeDataList) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .init();
        TopDialogFragment topDialogFragment = new TopDialogFragment();
        topDialogFragment.show(getChildFragmentManager(), TopDialogFragment.class.getSimpleName());
        CL.e(TAG, "显示对话框");
    }

    /**
     * Static, so other classes can read the active label without holding a reference to this
     * fragment.
     */
    public static String getType() {
        return selectStr;
    }

    /**
     * Any label other than 作品 or 不限 falls through to the 经验 list, so this never returns null while
     * those fields are set.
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
    @Override
    public void showLoading() {

    }

    /**
     * Clears all six views first, so after the call exactly one label pair is selected; callers
     * pass the title and position views of the same label.
     */
    private void selectType(TextView title_tv,TextView postion_tv)
    {
        buxianTv.setSelected(false);
        buxianPositionTv.setSelected(false);
        zuopinTv.setSelected(false);
        zuopinPositionTv.setSelected(false);
        jingyanTv.setSelected(false);
        jingyanPositionTv.setSelected(false);

        title_tv.setSelected(true);
        postion_tv.setSelected(true);
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(List<Data> dataList) {
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(dataList)) {
            List<Data> dataList2=new ArrayList<>();
            adapter.replaceData(dataList2);
            adapter.setEmptyView(noDataView);
        } else {
            adapter.replaceData(dataList);
        }

    }

    @Override
    public void loadMoreData(List<Data> dataList) {
        smartRefreshLayout.finishLoadMore(true);
        List<Data> dataList2=new ArrayList<>();
        if (RuleUtils.isEmptyList(dataList)) {
            dataList = dataList2;
        }
        adapter.addData(dataList);

    }

}
