/*
 * Shows a two-level list read from the local database. Each Data_RZ row is a group, and its
 * NextListBean_RZ children, found where fatherName equals the group's dict_name, appear in a
 * three-column grid inside it. Tapping a child flips its isCheck flag and adds it to or removes it
 * from selectList, and the toolbar's confirm text returns selectList under DATA. A click reported
 * by the outer list instead returns that group's dict_name and id at once. initView must create
 * the adapter before initData fills it.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.ruanzhuang.bean.Data_RZ;
import com.example.administrator.myapplication.dbservices.ruanzhuang.bean.NextListBean_RZ;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

/**
 * 软装类别选择
 */
public class RuanZhuangType_Select extends BaseActivity {

    private String TAG = RuanZhuangType_Select.class.getSimpleName();
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //请求码
    public static final int RUANZHUANGTYPE_SELECT = 135;

    /**
     * Outer adapter over the groups. It is created in initView and filled in initData.
     */
    Adapter adapter;
    //保存点击中的对象用来给上一个界面传递
    List<NextListBean_RZ> selectList = new ArrayList<>();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                //标题栏布局id
                .titleBar(R.id.top_ll)
                //导航栏颜色
                .navigationBarColorInt(Color.WHITE)
                //状态栏字体颜色变成黑色
                .statusBarDarkFont(true, 0.2f)
                //导航栏图标颜色变成黑色
                .navigationBarDarkIcon(true, 0.2f)
                //解决软件盘挡住部分页面
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        toolbar.setTitle("软装");
        toolbarRightTv.setText("确定");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Returns the group itself, not its children, and closes the screen without
                // looking at selectList.
                String data = adapter.getData().get(position).dict_name;

                Intent intent = new Intent();
                intent.putExtra("DATA", data);
                intent.putExtra("ID", adapter.getData().get(position).id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public void onError(Object tag, String message) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        try {
            // Makes one extra query per group, so n groups cost n+1 queries, all on the calling
            // thread. next_list is set before replaceData, so convert finds the children already
            // loaded.
            List<Data_RZ> dataList_yz = DBHelper.db.selector(Data_RZ.class).findAll();
            if (!RuleUtils.isEmptyList(dataList_yz)) {
                for (Data_RZ itemData_yz : dataList_yz) {
                    // Links children to their group by name, so two groups with the same dict_name
                    // would get the same children.
                    List<NextListBean_RZ> nextListBean_RZS = DBHelper.db.selector(NextListBean_RZ.class).where("fatherName", "=", itemData_yz.dict_name).findAll();
                    itemData_yz.next_list = nextListBean_RZS;

                }
                adapter.replaceData(dataList_yz);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }


    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        // With no child selected, it shows a toast and keeps the screen open. Otherwise it returns
        // the list as a Serializable extra, since the list is an ArrayList.
        if (selectList.size() < 1) {
            showMsg("请选择类别");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("DATA", (Serializable) selectList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showMsg(String message) {
        ToastUtil.showMessage(this, message);
    }

    /**
     * Does a linear search for the first entry whose id and dict_name both match, and returns -1
     * if there is none. For the list [A id 1, B id 2], a lookup of B returns 1.
     */
    private int getPostionFromList(NextListBean_RZ nextListBean_yz) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).id == nextListBean_yz.id && selectList.get(i).dict_name.equals(nextListBean_yz.dict_name)) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Each group row holds an inner grid. convert builds a new Adapter1 on every bind, so the grid
     * always shows the current group's children.
     */
    class Adapter extends BaseQuickAdapter<Data_RZ, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_yingzhuang);
        }

        @Override
        protected void convert(BaseViewHolder helper, Data_RZ item) {
            helper.setText(R.id.item_tv, item.dict_name);
            RecyclerView recycleview = (RecyclerView) helper.getView(R.id.recycleview);
            Adapter1 adapter1 = new Adapter1();
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 3));
            // Converts 10dp to pixels for the gap between grid cells.
            int itemSpace = GlideTools.dip2px(10);
            // The tag marks an inner RecyclerView that already has its spacing. Without it, every
            // rebind of a recycled row would add another SpaceItemDecoration and the gaps would
            // grow.
            if (recycleview.getTag(R.id.recycleview) == null) {
                recycleview.addItemDecoration(new SpaceItemDecoration(itemSpace));
                recycleview.setTag(R.id.recycleview, Boolean.TRUE);
            }
            recycleview.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The clicked child is the object stored in the group's next_list, so its
                    // isCheck change survives later rebinds.
                    NextListBean_RZ nextListBean_yz = (NextListBean_RZ) baseQuickAdapter.getData().get(position);
                    CL.e(TAG, "nextListBean_yz 的选择:" + nextListBean_yz.isCheck);

                    // Keeps selectList in step with the flag: unchecking removes the matching
                    // entry, and checking adds the entry only if no match is there yet.
                    if (nextListBean_yz.isCheck) {
                        nextListBean_yz.isCheck = false;
                        int i = getPostionFromList(nextListBean_yz);
                        if (i != -1) {
                            selectList.remove(i);
                        }
                    } else {
                        nextListBean_yz.isCheck = true;
                        if (getPostionFromList(nextListBean_yz) == -1) {
                            selectList.add(nextListBean_yz);
                        }
                    }

                    // Refreshes only this group's grid, because baseQuickAdapter is the inner
                    // adapter that was clicked.
                    baseQuickAdapter.notifyDataSetChanged();
                }
            });

            adapter1.replaceData(item.next_list);

        }

    }

    /**
     * Inner grid adapter. Each cell shows a child's dict_name, and its selected state follows
     * isCheck.
     */
    class Adapter1 extends BaseQuickAdapter<NextListBean_RZ, BaseViewHolder> {
        public Adapter1() {
            super(R.layout.item_yingzhuang_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, NextListBean_RZ item) {
            TextView item_tv = (TextView) helper.getView(R.id.item_tv);
            item_tv.setText(item.dict_name);

            // Both branches are needed, because recycled cells would otherwise keep the selected
            // state of an earlier child.
            if (item.isCheck) {
                item_tv.setSelected(true);
            } else {
                item_tv.setSelected(false);
            }
        }
    }
}
