/*
 * Shows a two-level category picker read from the local database. Every Data_YZ parent is listed,
 * and under it a three-column grid holds the NextListBean_YZ rows whose fatherName matches that
 * parent's dict_name. A tap on a parent row returns that parent's dict_name and id as "DATA" and
 * "ID" and closes the screen. Taps on child cells flip isCheck and keep selectList in step, and
 * the toolbar's right-hand text sends the whole checked list back under "DATA". initData puts rows
 * into the adapter created in initView, so initView must run first.
 */
package com.talrovel.beautyhouse.ui.me.typeselect;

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
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.yingzhuang.bean.Data_YZ;
import com.talrovel.beautyhouse.dbservices.yingzhuang.bean.NextListBean_YZ;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration;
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
 * Has no presenter. It reads DBHelper.db directly and reports back to the caller only through
 * setResult and finish.
 */
public class YingZhuangType_Select extends BaseActivity {
    public static final int YINGZHUANGTYPE_SELECT = 134;
    private String TAG = YingZhuangType_Select.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Adapter adapter;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    /**
     * Checked children gathered from every parent grid. getPostionFromList is consulted before
     * each add or remove, so the same entry is never held twice.
     */
    List<NextListBean_YZ> selectList = new ArrayList<>();

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("硬装");
        toolbarRightTv.setText("确定");
        // getSupportActionBar() returns this toolbar only after this call, so the call must stay
        // ahead of the setDisplayHomeAsUpEnabled line.
        setSupportActionBar(toolbar);
        // Hides the base class's top bar, leaving only this toolbar visible.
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a parent row returns just that parent and closes the screen, whatever
                // children are already in selectList.
                String dict_name = YingZhuangType_Select.this.adapter.getData().get(position).dict_name;
                Intent intent = new Intent();
                intent.putExtra("DATA", dict_name);
                intent.putExtra("ID", YingZhuangType_Select.this.adapter.getData().get(position).id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        try {
            // Runs one extra query for each parent to attach its children to next_list. If no
            // parents come back, or a DbException is thrown and printed, the adapter keeps no
            // rows.
            List<Data_YZ> findAll = DBHelper.db.selector(Data_YZ.class).findAll();
            if (!RuleUtils.isEmptyList(findAll)){
                for (Data_YZ data_yz : findAll) {
                    List<NextListBean_YZ> findAll1 = DBHelper.db.selector(NextListBean_YZ.class).where("fatherName", "=", data_yz.dict_name).findAll();
                    data_yz.next_list=findAll1;
                }
                adapter.replaceData(findAll);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter for the parent rows. Each row's layout contains a nested RecyclerView for that
     * parent's children.
     */
    class Adapter extends BaseQuickAdapter<Data_YZ, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_yingzhuang);
        }

        @Override
        protected void convert(BaseViewHolder helper, Data_YZ item) {
            helper.setText(R.id.item_tv, item.dict_name);
            RecyclerView recycleview = helper.getView(R.id.recycleview);
            // The child adapter is rebuilt on every bind, so a recycled row can never keep showing
            // the previous parent's children.
            Adapter1 adapter1 = new Adapter1();
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 3));
            int i = GlideTools.dip2px(10);
            // Decorations survive view recycling. This guard adds the 10dp spacing only once per
            // nested list, not once per bind.
            if (recycleview.getItemDecorationCount() == 0) {
                recycleview.addItemDecoration(new SpaceItemDecoration(i));
            }
            recycleview.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NextListBean_YZ item = (NextListBean_YZ)adapter.getData().get(position);
                    CL.e(TAG, "nextListBean_yz 的选择:"+item.isCheck);
                    // isCheck lives on the bean, so a cell keeps its checked state when its row is
                    // rebound. selectList is then updated to match: the entry is removed on
                    // uncheck, and added on check only if it is not already there.
                    if (item.isCheck) {
                        item.isCheck=false;
                        int post = getPostionFromList(item);
                        if (post != -1) {
                            selectList.remove(post);
                        }
                    }else {
                        item.isCheck=true;
                        int post = getPostionFromList(item);
                        if (post == -1) {
                            selectList.add(item);
                        }
                    }
                    // Refreshes this parent's grid so the cell's selected state shows the new
                    // flag.
                    adapter.notifyDataSetChanged();
                }
            });
            adapter1.replaceData(item.next_list);
        }
    }
    /**
     * Linear search that matches on both id and dict_name and returns the first matching index, or
     * -1. For example, with [X(5), Y(9)], looking up Y(9) returns 1 and Z(3) returns -1.
     */
    private int getPostionFromList(NextListBean_YZ nextListBean_yz) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).id == nextListBean_yz.id && selectList.get(i).dict_name.equals(nextListBean_yz.dict_name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adapter for a parent's child cells. setSelected mirrors isCheck so the layout's selector can
     * draw the checked look.
     */
    class Adapter1 extends BaseQuickAdapter<NextListBean_YZ, BaseViewHolder> {
        public Adapter1() {
            super(R.layout.item_yingzhuang_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, NextListBean_YZ item) {
            TextView item_tv = helper.getView(R.id.item_tv);
            item_tv.setText(item.dict_name);
            if (item.isCheck) {
                item_tv.setSelected(true);
            }else {
                item_tv.setSelected(false);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Puts top_ll below the status bar, sets dark icons with a white navigation bar, and lets
        // the layout move when the soft keyboard is shown.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();
    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        // An empty selection shows a prompt and returns early, so no result is set and the screen
        // stays open.
        if (selectList.size()<1) {
            showMsg("请选择类别");
            return;
        }
        Intent intent = new Intent();
        // Casting to Serializable picks the putExtra overload that carries the list as a single
        // extra.
        intent.putExtra("DATA", (Serializable)selectList);
        setResult(RESULT_OK, intent);
        finish();
    }
    private void showMsg(String msg) {
        ToastUtil.showMessage(this,msg);
    }
}
