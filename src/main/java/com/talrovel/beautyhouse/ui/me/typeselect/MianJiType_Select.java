/*
 * Offers the area categories stored in the local database as a single-choice list and returns the
 * tapped one to the caller. initView sets up the toolbar and the adapter. initData reads all
 * MianJiTypeData rows through DBHelper.db into that adapter, and the item click listener builds
 * the result from the chosen row. Because initData writes into the adapter created by initView,
 * initView must run first.
 */
package com.talrovel.beautyhouse.ui.me.typeselect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.mianji.bean.MianJiTypeData;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;

public class MianJiType_Select extends BaseActivity {

    private String TAG = MianJiType_Select.class.getSimpleName();
    public static final int MIANJITYPE_SELECT = 133;//选择面积

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The value -1 is the color int 0xFFFFFFFF, which gives an opaque white navigation bar, so
        // dark icons and a dark status-bar font are requested.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(-1)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true).init();
    }

    /**
     * Nothing is read from the launching Intent, so the screen behaves the same for every caller.
     */
    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("面积");
        setSupportActionBar(toolbar);
        // The inherited mTopBar is hidden, leaving this toolbar as the only title bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow sets no result, so the caller receives RESULT_CANCELED.
                finish();
            }
        });

        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values are looked up by position through the outer adapter field rather
                // than the callback parameter. DATA gets the row's dict_name and ID gets its id,
                // so a tapped row with id 2 returns ID 2.
                String keyword = MianJiType_Select.this.adapter.getData().get(position).dict_name;
                Intent intent = new Intent();
                intent.putExtra("DATA", keyword);
                intent.putExtra("ID", MianJiType_Select.this.adapter.getData().get(position).id);
                // The result is set before finish, so the caller sees RESULT_OK with both extras.
                setResult(RESULT_OK, intent);
                MianJiType_Select.this.finish();
            }
        });

    }

    @Override
    public void initData() {
        try {
            // All rows are loaded without filter or ordering, so rows display in the order the
            // query returns them.
            List<MianJiTypeData> all = DBHelper.db.selector(MianJiTypeData.class).findAll();
            if (!RuleUtils.isEmptyList(all)) {
                // Only a non-empty result replaces the adapter data. Otherwise the list keeps its
                // previous data, which is empty on first load.
                adapter.replaceData(all);
            }

        } catch (DbException e) {
            // A database failure is only printed, so the list stays empty and the screen remains
            // open.
            e.printStackTrace();
        }
    }


    /**
     * Shows only dict_name in item_tv. A row carries no selection state, because a tap ends the
     * screen.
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

    Adapter adapter;

    /**
     * Both callbacks are left empty, so no empty or error view is shown.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }
}
