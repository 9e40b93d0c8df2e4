/*
 * Lists the 装修中 category rows from the local database as a multi-select list and returns the
 * chosen ones to the caller. initView builds the toolbar and the adapter, and initData then fills
 * that adapter with rows whose fatherName is 装修中. A tap toggles the row's isCheck flag and
 * redraws, and convert shows the flag as the row's selected state. On commit, the ids of the
 * checked rows are joined with commas and returned with RESULT_OK as the ID extra, with the first
 * checked dict_name as the DATA extra.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * 装修中 类型选择
 */
public class ZhuangXiuZhongType_Select extends BaseActivity {

    public static final int ZHUANGXIUZHONGTYPE_SELECT = 0x0072;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Set up in initView and read by initData and both click handlers; the checked state of each
     * row is kept only in this adapter's items.
     */
    Adapter adapter;
    @BindView(R.id.commit_btn)
    Button commit_btn;

    private String TAG = ZhuangXiuZhongType_Select.class.getSimpleName();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select_mult;
    }

    @Override
    public void initView() {
        toolbar.setTitle("装修中");
        setSupportActionBar(toolbar);
        // Hides the inherited top bar so the toolbar acting as action bar is the only title bar.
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
                // The flag is written on the list item itself, so it survives redraws and is what
                // the commit handler later reads.
                TwoTypeData twoTypeData = (TwoTypeData) ZhuangXiuZhongType_Select.this.adapter.getData().get(position);
                if (twoTypeData.isCheck) {
                    twoTypeData.isCheck = false;
                } else {
                    twoTypeData.isCheck = true;
                }
                // A full redraw lets convert pick up the new flag for the tapped row.
                ZhuangXiuZhongType_Select.this.adapter.notifyDataSetChanged();
            }
        });

        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dictCode = null;
                StringBuilder choosenStr = new StringBuilder();
                for (TwoTypeData item : adapter.getData()) {
                    if (item.isCheck) {
                        // Holds the dict_name of the first checked row; a later row overwrites it
                        // only while the held value is null or empty.
                        if (TextUtils.isEmpty(dictCode)) {
                            dictCode = item.dict_name;
                        }
                        choosenStr.append(item.id).append(",");
                    }
                }
                // When no row is checked the builder has length zero, so no result is set and the
                // activity does not finish.
                if (!TextUtils.isEmpty(choosenStr)) {
                    // Cuts off the final comma: ids 4, 9 and 12 give "4,9,12," and then "4,9,12".
                    String id = choosenStr.toString().substring(0, choosenStr.toString().length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("DATA", dictCode);
                    intent.putExtra("ID", id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        //装修中
        try {
            // Fills the adapter made in initView, so initView has to run first.
            List<TwoTypeData> typeDataList = DBHelper.db.selector(TwoTypeData.class).where("fatherName", "=", "装修中").findAll();
            // When the query finds nothing, the list is left unchanged.
            if (!RuleUtils.isEmptyList(typeDataList)) {
                adapter.replaceData(typeDataList);
            }
        } catch (DbException e) {
            // A database error is only printed and the current rows stay.
            e.printStackTrace();
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String error) {

    }

    /**
     * Binds each TwoTypeData to one item_type_select row.
     */
    class Adapter extends BaseQuickAdapter<TwoTypeData, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, TwoTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);
            LinearLayout linearLayout = helper.getView(R.id.linearlayout_ll);
            CL.e(TAG, "item.isCheck:" + item.isCheck);
            // Both branches set the state because a recycled row view would otherwise keep the
            // previous item's selection.
            if (item.isCheck) {
                linearLayout.setSelected(true);
            } else {
                linearLayout.setSelected(false);
            }
        }
    }
}
