/*
 * Lists every MianJiTypeData row from the local database and returns one choice straight away.
 * Tapping a row sets RESULT_OK with its dict_name under DATA and its id under ID, then closes the
 * screen. initView builds the toolbar and the adapter, and initData fills the adapter, so initView
 * must run first. The toolbar's back arrow finishes the screen without setting a result, so the
 * caller gets the default cancelled result.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.mianji.bean.MianJiTypeData;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * 面积类别选择(单选)
 */
public class MianJiType_Select extends BaseActivity {

    private String TAG = MianJiType_Select.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    //请求码
    public static final int MIANJITYPE_SELECT = 133;

    /**
     * Created in initView and filled by initData, so it is null until initView has run.
     */
    Adapter adapter;

    @Override
    public void initVariable() {

    }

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
        toolbar.setTitle("面积");
        setSupportActionBar(toolbar);
        // Hides the inherited top bar, so only this layout's toolbar acts as the title bar.
        mTopBar.setVisibility(View.GONE);
        // Works only because setSupportActionBar ran on the line before. Otherwise
        // getSupportActionBar would have no toolbar to return.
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
                // position comes from the adapter's own click callback, so it indexes the same
                // list that is drawn on screen.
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
    public void initData() {
        try {
            // Reads the whole table on the calling thread. An empty result leaves the list as it
            // was, and a DbException is only printed.
            List<MianJiTypeData> mianJiTypeDataList = DBHelper.db.selector(MianJiTypeData.class).findAll();
            if (!RuleUtils.isEmptyList(mianJiTypeDataList)) {
                adapter.replaceData(mianJiTypeDataList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns no presenter, because the data comes straight from the database.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }


    /**
     * Shows only dict_name. Rows keep no checked state, because a single tap ends the screen.
     */
    class Adapter extends BaseQuickAdapter<MianJiTypeData, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, MianJiTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);
        }
    }
}
