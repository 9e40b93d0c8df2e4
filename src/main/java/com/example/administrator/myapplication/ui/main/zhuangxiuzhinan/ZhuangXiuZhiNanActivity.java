/*
 * Shows a pull-to-refresh list of guide items loaded through ZhuangXiuZhiNanPresenter, with a
 * right-hand drawer for filtering by a second-level type. The intent extras supply a title and id,
 * which go to the toolbar and the presenter. Refresh and load-more gestures call the presenter,
 * which answers through refreshData, loadMoreData or onError. Each of the drawer's three group
 * rows queries the local database for its child types and fills erjiStateAdapter, and picking a
 * type sets the presenter's guide type and starts a refresh. Collect events from the event bus
 * update matching rows in place.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan;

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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.example.administrator.myapplication.event.ShouCangEvent;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.Data;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.contract.ZhuangXiuZhiNanContract;
import com.example.administrator.myapplication.ui.me.fabuzuopinshipin.adapter.OneAdapter;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class ZhuangXiuZhiNanActivity extends BaseActivity<ZhuangXiuZhiNanPresenter> implements ZhuangXiuZhiNanContract.View{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    int id;
    String title;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.right_fl)
    FrameLayout right_fl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.leibie_rv)
    RecyclerView leibie_rv;
    private String TAG = ZhuangXiuZhiNanActivity.class.getSimpleName();
    /**
     * Adapter for the drawer's type list, refilled from erjiList each time a group row is clicked.
     */
    OneAdapter erjiStateAdapter = new OneAdapter();

    @Override
    protected ZhuangXiuZhiNanPresenter createPresenter() {
        return new ZhuangXiuZhiNanPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }
    @Override
    protected boolean regEvent() {
        return true;
    }
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;
        if (event instanceof ShouCangEvent) {
            ShouCangEvent e = (ShouCangEvent) event;
            setState(e.id,e.shoucangOrQuXiaoShouCang);
        }
    }

    /**
     * Walks every loaded row and, for each row whose id matches, changes collect_num by one and
     * sets is_collect to "1" or "0". It does not stop at the first match, so duplicate ids are all
     * updated. Example: a row with collect_num 4 becomes 5 and "1" on a collect event, or 3 and
     * "0" on an un-collect event. notifyItemChanged redraws only that row.
     */
    private void setState(int id, boolean shoucangOrQuXiaoShouCang) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((ListBean) (adapter.getData().get(i))).getId()==id){
                if (shoucangOrQuXiaoShouCang) {
                    ((ListBean) (adapter.getData().get(i))).setCollect_num(((ListBean) (adapter.getData().get(i))).getCollect_num()+1);
                    ((ListBean) (adapter.getData().get(i))).setIs_collect("1");
                }else {
                    ((ListBean) (adapter.getData().get(i))).setCollect_num(((ListBean) (adapter.getData().get(i))).getCollect_num()-1);
                    ((ListBean) (adapter.getData().get(i))).setIs_collect("0");
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void initVariable() {
        // getExtras is read without a null check, so the launching intent must carry a bundle. ID
        // falls back to 0 when it is absent.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("TITLE");
        id = bundle.getInt("ID", 0);
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because the toolbar now serves as the action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Inflated once against the list's parent for layout params but not attached. It is handed
        // to the adapter as the empty view when a refresh returns no rows.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        right_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking zhuangxiuqianRl first selects that group and loads its child types, so
                // the drawer opens with that group highlighted and its types listed.
                zhuangxiuqianRl.performClick();
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row's id from this activity's adapter field and opens the
                // details screen for it.
                LauncherUtils.toZhuangXiuZhiNanDetails(ZhuangXiuZhiNanActivity.this,((ListBean)(ZhuangXiuZhiNanActivity.this.adapter.getData().get(position))).getId());
            }
        });
        // Passes the title and id read in initVariable. If that had not run, they would be null
        // and 0.
        presenter.setFrom(title, id);
        leibie_rv.setLayoutManager(new LinearLayoutManager(this));
        leibie_rv.setAdapter(erjiStateAdapter);
        erjiStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked type is kept in selectTypeData so getData can mark it checked when a
                // group is opened again. It is then sent as the presenter's guide type, the drawer
                // closes and initData refreshes the list with that filter.
                selectTypeData = ((TypeData) erjiStateAdapter.getData().get(position));
                presenter.setguide_type(selectTypeData.getId());
                drawer.closeDrawers();
                initData();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiuzhinan;
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener set in initView, which asks the presenter for
        // data, and the result arrives in refreshData.
        smartRefreshLayout.autoRefresh();
    }

    Adapter adapter;

    @Override
    public void refreshData(Data data) {
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> list = data.getList();
        // A null or empty list clears the rows and shows notDataView. Otherwise the rows are
        // replaced outright, which discards any pages already loaded.
        if (RuleUtils.isEmptyList(list)) {
            adapter.replaceData(new ArrayList<ListBean>());
            adapter.setEmptyView(notDataView);
        } else {
            adapter.replaceData(data.getList());
        }
    }

    @Override
    public void loadMoreData(Data data) {
        smartRefreshLayout.finishLoadMore(true);
        // New rows are appended after the current ones rather than replacing them.
        adapter.addData(data.getList());
    }

    @Override
    public void onEmpty(Object object) {

    }

    @Override
    public void onError(Object object, String message) {
        // Both indicators are finished as failed because the callback does not say whether a
        // refresh or a load-more failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    /**
     * Static list shared across instances. getData clears and refills it on each group click and
     * hands it to erjiStateAdapter.
     */
    public static List<TypeData> erjiList = new ArrayList<>();

    @BindView(R.id.zhuangxiuqian_rl)
    RelativeLayout zhuangxiuqianRl;
    @BindView(R.id.zhuangxiuzhong_rl)
    RelativeLayout zhuangxiuzhongRl;
    @BindView(R.id.zhuangxiuhou_rl)
    RelativeLayout zhuangxiuhouRl;
    View notDataView;
    /**
     * The type last chosen in the drawer, or null after all_tv. getData compares against it to set
     * each row's check mark.
     */
    TypeData selectTypeData;

    @OnClick({R.id.all_tv, R.id.zhuangxiuqian_rl, R.id.zhuangxiuzhong_rl, R.id.zhuangxiuhou_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv:
                // all_tv drops the type filter: it clears the selection, sends guide type 0
                // instead of an id and refreshes the list.
                selectTypeData=null;
                presenter.setguide_type(0);
                drawer.closeDrawers();
                initData();
                break;
            case R.id.zhuangxiuqian_rl:
                // Each group row first marks itself selected, then loads its child types by the
                // group name stored in the database as fatherName.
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
     * Clears all three rows before selecting the given one, so only one group row is selected at a
     * time.
     */
    private void setStatus(RelativeLayout layout) {
        zhuangxiuqianRl.setSelected(false);
        zhuangxiuzhongRl.setSelected(false);
        zhuangxiuhouRl.setSelected(false);
        layout.setSelected(true);
    }

    /**
     * Builds TypeData rows from the TwoTypeData records whose fatherName matches. A row is checked
     * only when both its id and its dict_name equal selectTypeData's. Example: with id 7 selected,
     * a record with id 7 and the same name is checked, while one with id 7 and another name is
     * not. The adapter is replaced only when the query returns at least one record. A DbException
     * is printed and leaves erjiList empty.
     */
    private void getData(String fatherName) {
        erjiList.clear();
        try {
            List<TwoTypeData> list = DBHelper.db.selector(TwoTypeData.class).where("fatherName", "=", fatherName).findAll();
            if (!RuleUtils.isEmptyList(list)) {
                for (TwoTypeData data : list) {
                    TypeData typeData = new TypeData();
                    typeData.setDict_name(data.dict_name);
                    typeData.setId(data.id);
                    if (selectTypeData!=null){
                        if (selectTypeData.getId()==typeData.getId()&&selectTypeData.getDict_name().equals(typeData.getDict_name())){
                            typeData.setCheck(true);
                        }else {
                            typeData.setCheck(false);
                        }
                    }else {
                        typeData.setCheck(false);
                    }
                    erjiList.add(typeData);
                }
                erjiStateAdapter.replaceData(erjiList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
