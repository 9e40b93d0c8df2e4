/*
 * Shows a list of decoration guide entries with pull-to-refresh and load-more, both driven by the
 * presenter, and a right-hand drawer for picking a subtype. Subtypes are read from the local
 * database by stage (before, during and after decoration). Picking one passes its id to the
 * presenter and starts a new refresh, while the all option sets the type to 0. Refresh results
 * replace the list and load-more results are appended. Collect events from the event bus adjust
 * the collect counts of shown rows in place.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.contract.ZhuangXiuZhiNanContract;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.adapter.OneAdapter;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class ZhuangXiuZhiNanActivity extends BaseActivity<ZhuangXiuZhiNanPresenter> implements ZhuangXiuZhiNanContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.zhuangxiuqian_rl)
    RelativeLayout zhuangxiuqianRl;
    @BindView(R.id.zhuangxiuzhong_rl)
    RelativeLayout zhuangxiuzhongRl;
    @BindView(R.id.zhuangxiuhou_rl)
    RelativeLayout zhuangxiuhouRl;
    /**
     * Holds the guide rows: refreshData replaces its data, loadMoreData appends to it, and
     * setState edits rows in it.
     */
    Adapter adapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.right_fl)
    FrameLayout right_fl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Empty placeholder shown when a refresh returns no rows.
     */
    View notDataView;

    private String TAG = ZhuangXiuZhiNanActivity.class.getSimpleName();

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiuzhinan;
    }

    @Override
    protected ZhuangXiuZhiNanPresenter createPresenter() {
        return new ZhuangXiuZhiNanPresenter();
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
    protected boolean regEvent() {
        // Returning true subscribes this screen to events, which arrive through onEventBus.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;
        if (event instanceof ShouCangEvent) {
            // Only collect events are handled; their id and flag go to setState.
            setState(((ShouCangEvent) event).id, ((ShouCangEvent) event).shoucangOrQuXiaoShouCang);
        }
    }

    /**
     * Finds every row whose id matches. For a collect it adds 1 to the row's count and marks it
     * "1"; for an uncollect it subtracts 1 and marks it "0", so a count of 4 becomes 5 on collect.
     * The loop does not stop at a match, so rows with duplicate ids are all updated, and each
     * changed row is redrawn on its own.
     */
    private void setState(int id, boolean is) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                if (is) {
                    listBean.setCollect_num(listBean.getCollect_num() + 1);
                    listBean.setIs_collect("1");
                } else {
                    listBean.setCollect_num(listBean.getCollect_num() - 1);
                    listBean.setIs_collect("0");
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void initVariable() {
        // TITLE and ID come from the intent extras; ID falls back to 0 when absent.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("TITLE");
        id = bundle.getInt("ID", 0);
    }

    String title;
    int id;

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The base top bar is hidden because the toolbar, set as the action bar here, shows the
        // title and a back arrow that closes the screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Inflated against the list's parent for its layout params but not attached; the adapter
        // attaches it later as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        right_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the before-decoration stage and loads its subtypes into the drawer, so
                // the drawer opens showing that stage's subtypes.
                zhuangxiuqianRl.performClick();
                drawer.openDrawer(Gravity.RIGHT);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for one page past the current one.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with the id of the row at the clicked position.
                LauncherUtils.toZhuangXiuZhiNanDetails(ZhuangXiuZhiNanActivity.this, ZhuangXiuZhiNanActivity.this.adapter.getData().get(position).getId());
            }
        });

        // Gives the presenter the title and id read in initVariable.
        presenter.setFrom(title, id);


        leibie_rv.setLayoutManager(new LinearLayoutManager(this));
        leibie_rv.setAdapter(erjiStateAdapter);
        erjiStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that getData marks this subtype as checked when its stage is
                // listed again.
                selectTypeData = erjiStateAdapter.getData().get(position);
                presenter.setguide_type(selectTypeData.getId());
                drawer.closeDrawers();
                // initData starts an auto refresh, which reaches onRefresh and so
                // presenter.refreshData with the new type.
                initData();
            }
        });
    }

    TypeData selectTypeData;

    /**
     * Drawer adapter holding the subtypes of the chosen stage, filled by getData.
     */
    OneAdapter erjiStateAdapter = new OneAdapter();
    @BindView(R.id.leibie_rv)
    RecyclerView leibie_rv;

    @Override
    public void initData() {
        // Shows the refresh header and fires the listener's onRefresh, so every new load with the
        // current filter begins here.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // Both refresh and load-more are ended as failed, since this callback does not say which
        // one the error came from.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshData(Data data) {
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = data.getList();
        // An empty or missing list clears the rows and shows the no-data view; otherwise the new
        // rows replace all old ones.
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.replaceData(new ArrayList<ListBean>());
            adapter.setEmptyView(notDataView);
        } else {
            adapter.replaceData(listBeans);
        }
    }

    @Override
    public void loadMoreData(Data data) {
        smartRefreshLayout.finishLoadMore(true);
        // The new rows are appended as they arrive. A missing list adds nothing.
        if (data.getList() != null) {
            adapter.addData(data.getList());
        }
    }

    @OnClick({R.id.all_tv, R.id.zhuangxiuqian_rl, R.id.zhuangxiuzhong_rl, R.id.zhuangxiuhou_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv:
                selectTypeData = null;
                // The all option sends type 0 and clears the remembered subtype, so no drawer row
                // is checked afterwards.
                presenter.setguide_type(0);
                drawer.closeDrawers();
                initData();
                break;
            case R.id.zhuangxiuqian_rl:
                setStatus(zhuangxiuqianRl);
                getData("装修前");
                break;
            case R.id.zhuangxiuzhong_rl:
                setStatus(zhuangxiuzhongRl);
                getData("装修中");
                break;
            case R.id.zhuangxiuhou_rl:
                setStatus(zhuangxiuhouRl);
                getData("装修后");
                break;
        }
    }

    /**
     * Exactly one stage row is left selected: all three are cleared, then the given one is set.
     */
    private void setStatus(RelativeLayout relativeLayout) {
        zhuangxiuqianRl.setSelected(false);
        zhuangxiuzhongRl.setSelected(false);
        zhuangxiuhouRl.setSelected(false);
        relativeLayout.setSelected(true);
    }

    /**
     * Static list shared by all instances. It is cleared and refilled on each getData call and
     * handed to the drawer adapter.
     */
    public static List<TypeData> erjiList = new ArrayList<>();

    /**
     * Reads the subtypes whose fatherName equals the stage name and shows them in the drawer.
     */
    private void getData(String name) {
        erjiList.clear();

        List<TwoTypeData> twoTypeDataList = null;
        try {
            twoTypeDataList = DBHelper.db.selector(TwoTypeData.class).where("fatherName", "=", name).findAll();
            // replaceData is also called when the query returns no rows, so the drawer is emptied.
            if (!RuleUtils.isEmptyList(twoTypeDataList)) {
                for (TwoTypeData twoTypeData : twoTypeDataList) {
                    TypeData typeData = new TypeData();
                    typeData.setDict_name(twoTypeData.dict_name);
                    typeData.setId(twoTypeData.id);

                    //设置是否选中
                    if (selectTypeData != null) {
                        // Both id and name must match: with id 5 selected, a row with id 5 but a
                        // different name stays unchecked.
                        if (selectTypeData.getId() == typeData.getId() && selectTypeData.getDict_name().equals(typeData.getDict_name())) {
                            typeData.setCheck(true);
                        } else {
                            typeData.setCheck(false);
                        }
                    } else {
                        typeData.setCheck(false);
                    }

                    erjiList.add(typeData);
                }
            }
            erjiStateAdapter.replaceData(erjiList);


        } catch (DbException e) {
            // A database error only prints the stack trace; replaceData is not reached, so the
            // drawer adapter is given no new data.
            e.printStackTrace();
        }
    }
}
