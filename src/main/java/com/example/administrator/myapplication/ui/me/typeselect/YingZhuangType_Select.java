/*
 * Shows a two-level category picker built from the local database and returns the user's choice to
 * the calling screen. initData loads every Data_YZ parent row and attaches to each one its
 * NextListBean_YZ children, found by matching fatherName. The outer Adapter draws each parent with
 * its children in a nested 3-column grid handled by Adapter1. Tapping a child toggles its isCheck
 * flag and keeps selectList in step through getPostionFromList. The toolbar's right text returns
 * selectList, while tapping a parent row returns that parent's name and id at once.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.app.Activity;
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
import com.example.administrator.myapplication.dbservices.yingzhuang.bean.Data_YZ;
import com.example.administrator.myapplication.dbservices.yingzhuang.bean.NextListBean_YZ;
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
 * 描述：硬装类别
 */
public class YingZhuangType_Select extends BaseActivity {
    /**
     * Log tag used when a child cell is tapped.
     */
    private String TAG = YingZhuangType_Select.class.getSimpleName();
    @BindView(R.id.toolbar_right_tv)
    TextView          toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar           toolbar;
    @BindView(R.id.recycleview)
    RecyclerView      recycleview;
    /**
     * Outer list adapter, created in initView; initData calls replaceData on it, so it must exist
     * before data is loaded.
     */
    Adapter           adapter;

    /**
     * Children currently checked across all groups, in the order they were checked. These are the
     * same objects whose isCheck drives the grid, and the containment check keeps an item from
     * being added twice.
     */
    List<NextListBean_YZ> selectList = new ArrayList<>();

    /**
     * 标识：类别（硬装类别）：
     */
    public static final int YINGZHUANGTYPE_SELECT = 0x86;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen queries the database directly.
        return null;
    }


    @Override
    public void initVariable() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }

    @Override
    public void initView() {
        toolbar.setTitle("硬装");
        toolbarRightTv.setText("确定");
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because the toolbar set just above replaces
        // it.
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
        // A tap on a parent row is a single-choice shortcut: it returns that row's dict_name as
        // "DATA" and its id as "ID", and ignores anything in selectList.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = YingZhuangType_Select.this.adapter.getData().get(position).dict_name;
                Intent intent = new Intent();
                intent.putExtra("DATA", name);
                intent.putExtra("ID", YingZhuangType_Select.this.adapter.getData().get(position).id);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        try {
            // One query fetches all parents, then each parent runs its own child query, so the
            // number of queries grows with the number of parents.
            List<Data_YZ> data = DBHelper.db.selector(Data_YZ.class).findAll();
            if (!RuleUtils.isEmptyList(data)) {
                for (Data_YZ dd : data) {
                    // Children are linked by name, not id: a parent named "X" gets every row whose
                    // fatherName is "X".
                    List<NextListBean_YZ> next_list = DBHelper.db.selector(NextListBean_YZ.class).where("fatherName", "=", dd.dict_name).findAll();
                    dd.next_list = next_list;
                }

                // If the parent query returns nothing, the list is left unchanged and no message
                // is shown.
                adapter.replaceData(data);
            }
        } catch (DbException e) {
            // A database failure is only printed, and the screen stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object requestCode, String errorInfo) {
    }

    @Override
    public void onEmpty(Object requestCode) {
    }

    class Adapter extends BaseQuickAdapter<Data_YZ, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_yingzhuang);
        }

        @Override
        protected void convert(BaseViewHolder helper, Data_YZ item) {
            helper.setText(R.id.item_tv, item.dict_name);
            // Each parent row holds its own RecyclerView. convert runs every time the row is
            // bound, so each bind creates a new Adapter1 and layout manager.
            RecyclerView recycleview = helper.getView(R.id.recycleview);
            Adapter1 adapter1 = new Adapter1();
            GridLayoutManager layoutManager = new GridLayoutManager(recycleview.getContext(), 3);
            recycleview.setLayoutManager(layoutManager);
            // Item spacing of 10dp, converted to pixels.
            int margin = GlideTools.dip2px(10);
            // Recycled rows keep their decorations, so this check stops another spacing decoration
            // from being added on every rebind.
            if (recycleview.getItemDecorationCount() == 0) {
                recycleview.addItemDecoration(new SpaceItemDecoration(margin));
            }
            recycleview.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This reads from the callback's adapter, which is the grid that was tapped,
                    // not the outer list.
                    NextListBean_YZ nextListBean_yz = (NextListBean_YZ) adapter.getData().get(position);
                    CL.e(TAG, "nextListBean_yz 的选择:" + nextListBean_yz.isCheck);
                    // Unchecking removes the matching entry when one is found. Checking adds the
                    // item only if no entry with the same id and name is already stored.
                    if (nextListBean_yz.isCheck) {
                        nextListBean_yz.isCheck = false;
                        int index = getPostionFromList(nextListBean_yz);
                        if (index != -1) {
                            selectList.remove(index);
                        }

                    } else {
                        nextListBean_yz.isCheck = true;
                        //先判断列表中是否已包含,不包含才添加
                        int index = getPostionFromList(nextListBean_yz);
                        if (index == -1) {
                            selectList.add(nextListBean_yz);
                        }

                    }
                    // This refreshes only the tapped grid so that its cells redraw their selected
                    // state.
                    adapter.notifyDataSetChanged();
                }
            });
            // next_list was filled in initData. It is null if that loop never ran for this parent.
            adapter1.replaceData(item.next_list);

        }
    }

    class Adapter1 extends BaseQuickAdapter<NextListBean_YZ, BaseViewHolder> {
        public Adapter1() {
            super(R.layout.item_yingzhuang_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, NextListBean_YZ item) {
            TextView item_tv = helper.getView(R.id.item_tv);
            item_tv.setText(item.dict_name);
            // The text view's selected state mirrors isCheck, so a rebound cell shows the stored
            // choice.
            if (item.isCheck) {
                item_tv.setSelected(true);
            } else {
                item_tv.setSelected(false);
            }
        }
    }

    /**
     * Linear search of selectList for an entry whose id and dict_name both match, returning -1 if
     * none does. For example, with selectList holding A (id 3) and B (id 5), searching for B
     * returns 1.
     */
    private int getPostionFromList(NextListBean_YZ nextListBean_yuZhuang) {
        for (int i = 0;i < selectList.size();i++){
            if (selectList.get(i).id == nextListBean_yuZhuang.id && selectList.get(i).dict_name.equals(nextListBean_yuZhuang.dict_name)){
                return i;
            }
        }
        return -1;
    }


    /**
     * Confirm handler, wired through the generated binding. It requires at least one checked child
     * before returning.
     */
    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        if(selectList.size() < 1){
            showMsg("请选择类别");
            return;
        }
        Intent intent = new Intent();
        // The cast works because selectList is an ArrayList. The receiver gets the checked
        // children under the "DATA" key, with no "ID" extra.
        intent.putExtra("DATA",(Serializable)selectList);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    private void showMsg(String str){
        ToastUtil.showMessage(this,str);
    }
}
